/*
 * Shows each string of a list as one row of a RecyclerView, inflating the listview_adapter layout
 * and writing the string into its campoNome text view. The list is kept by reference and not
 * copied, so changes to it appear only after the adapter is notified.
 */
package com.talrovan.sorteiofacil.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovan.sorteiofacil.R;

import java.util.List;

public class AdapterLista extends RecyclerView.Adapter<AdapterLista.MyviewHolder> {

    /**
     * Public so outside code can read or replace it; getItemCount and onBindViewHolder read it on
     * every call, so it must not be null.
     */
    public List<String> listNomes;

    public AdapterLista(List<String> listNomes) {
        this.listNomes = listNomes;
    }


    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_adapter, parent, false);
        return new MyviewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {
        holder.nome.setText(listNomes.get(position));

    }

    @Override
    public int getItemCount() {
        return listNomes.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView nome;

        public MyviewHolder(View itemView) {
            super(itemView);

            nome = itemView.findViewById(R.id.campoNome);
        }
    }
}
