/*
 * Callback contract through which list code reports the position of a clicked item.
 */
package com.talrovan.sorteiofacil.Interfaces;

public interface RecyclerViewInterface {

    void onItemClick(int position);

}
