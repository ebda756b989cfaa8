/*
 * Turns touches on a RecyclerView into item click and long-click callbacks that carry the touched
 * child view and its adapter position. Each intercepted event goes to a GestureDetector: a long
 * press is reported from inside the detector, while a single tap is reported from
 * onInterceptTouchEvent when the detector returns true.
 */
package com.talrovan.sorteiofacil.Help;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener mListener;
    GestureDetector mGestureDetector;

    /**
     * It also extends AdapterView.OnItemClickListener, so implementers must provide that
     * four-argument onItemClick as well, which this class never calls.
     */
    public interface OnItemClickListener extends AdapterView.OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public void onLongPress(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && mListener != null) {
                    mListener.onLongItemClick(childView, recyclerView.getChildAdapterPosition(childView));
                }
            }

            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here is what lets onInterceptTouchEvent tell a finished tap apart
                // from other events.
                return true;
            }
        });
    }

    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            // Returning true intercepts the event, so the child view does not also handle this
            // tap.
            return true;
        }

        return false;
    }

    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
