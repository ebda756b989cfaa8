/*
 * Shows the user's saved name lists and reopens one in SorteioNome. onCreate attaches a persistent
 * listener on the user's Nome_Grupo node. Each change rebuilds two parallel lists in snapshot
 * order: the labels shown by the adapter, and the stored Key of each entry. A tap takes the label
 * and key at the row's index and passes them, with the account extra, to SorteioNome, then
 * finishes. onDestroy removes the listener so updates stop once the screen is gone.
 */
package com.talrovan.sorteiofacil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.talrovan.sorteiofacil.Adapter.AdapterRecuperarLista;
import com.talrovan.sorteiofacil.Help.ConfiguracaoFirebase;
import com.talrovan.sorteiofacil.Help.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Lista as listas de nomes salvas pelo usuário (Recuperar_Dados/<id>/Nome_Grupo). Um toque reabre
 * a lista escolhida em SorteioNome.
 */
public class RecuperarLista extends AppCompatActivity {

    /**
     * Parallel to listKeys: index i in both lists belongs to the same saved list. That is why they
     * are always cleared and filled together.
     */
    private final ArrayList<String> listNomes = new ArrayList<>();
    private final ArrayList<String> listKeys = new ArrayList<>();
    private AdapterRecuperarLista adapter;
    // O ouvinte das listas salvas e o caminho dele, soltos em onDestroy
    private DatabaseReference refListas;
    private ValueEventListener ouvinte;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recuperar_lista);

        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.saved_lists);

        String receberDados = getIntent().getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

        RecyclerView listRecuperar = findViewById(R.id.listRecuperar);
        listRecuperar.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterRecuperarLista(listNomes);
        listRecuperar.setAdapter(adapter);

        refListas = ConfiguracaoFirebase.getDatabaseReference().child("Recuperar_Dados")
                .child(ConfiguracaoFirebase.getidUsuario()).child("Nome_Grupo");
        // The listener fires once with the current data and again on every change, so the rows
        // follow the database while the screen is open. The returned listener is kept so onDestroy
        // can remove it.
        ouvinte = refListas.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Both lists are cleared before refilling, so each change replaces the rows
                // instead of appending duplicates.
                listNomes.clear();
                listKeys.clear();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    // Each child holds its label under Nome_Grupo and its key under Key. A child
                    // missing either still adds a null entry, which keeps the two lists aligned.
                    listNomes.add(ds.child("Nome_Grupo").getValue(String.class));
                    listKeys.add(ds.child("Key").getValue(String.class));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(RecuperarLista.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        listRecuperar.addOnItemTouchListener(new RecyclerItemClickListener(this, listRecuperar, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // O nome da lista no banco é o rótulo sem quebra de linha e sem '/', como nos históricos
                Intent intent = new Intent(RecuperarLista.this, SorteioNome.class);
                intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
                // For example, a label "A/B\nC" is sent as "AB C".
                intent.putExtra("DadosFirebase", listNomes.get(position).replaceAll("\n", " ").replaceAll("/", ""));
                intent.putExtra("Grupo", listKeys.get(position));
                startActivity(intent);
                // Finishing here means back from SorteioNome does not return to this list.
                finish();
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addValueEventListener in onCreate. Without it, the callback would keep
        // refreshing the adapter of a destroyed activity.
        refListas.removeEventListener(ouvinte);
    }
}
