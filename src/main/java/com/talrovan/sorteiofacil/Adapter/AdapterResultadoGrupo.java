/*
 * Lists result strings in a RecyclerView with the same listview_adapter row layout and campoNome
 * field as AdapterLista, one row per list entry. The item count comes straight from the list's
 * size, so the list must be non-null before the view asks for items.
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

public class AdapterResultadoGrupo extends RecyclerView.Adapter<AdapterResultadoGrupo.MyviewHolder> {

    public  List<String> listNomes;

    public AdapterResultadoGrupo(List<String> listNomes) {
        this.listNomes = listNomes  ;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_adapter, parent, false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  MyviewHolder holder, int position) {
        // String.valueOf turns a null entry into the visible text "null" rather than an empty row.
        holder.nome.setText(String.valueOf(listNomes.get(position)));
    }

    @Override
    public int getItemCount() {


        return listNomes.size();
    }


    public class MyviewHolder extends RecyclerView.ViewHolder  {
        TextView nome;
        public MyviewHolder(View itemView) {
            super(itemView);
            nome = itemView.findViewById(R.id.campoNome);
        }
    }
}
