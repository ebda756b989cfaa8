/*
 * Binds a list of strings to RecyclerView rows, one string per row, using the
 * adapter_recuperarlista layout and its campoLista text view. onCreateViewHolder builds a row and
 * its holder; onBindViewHolder then fills any reused holder with the string at the given position.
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

public class AdapterRecuperarLista extends RecyclerView.Adapter<AdapterRecuperarLista.MyviewHolder> {

    List<String> listNomes;

    public AdapterRecuperarLista(List<String> listNomes) {
        this.listNomes = listNomes;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recuperarlista, parent, false);

        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {
        String nome = listNomes.get(position);
        holder.txtlistaNomes.setText(nome);

    }

    @Override
    public int getItemCount() {
        return listNomes.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {

        TextView txtlistaNomes;

        public MyviewHolder(View itemView) {
            super(itemView);

            // Looked up once per row view so that binding does not repeat the search; it is null
            // if the layout has no campoLista id.
            txtlistaNomes = itemView.findViewById(R.id.campoLista);
        }
    }
}
