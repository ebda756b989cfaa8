/*
 * Loads one saved name result and lists it. The list extra chooses the root child, and the
 * DadosFirebase extra names the child read under each saved key. One single read walks every key
 * under Dados_Lista_Nomes, collects the names under that child, and then notifies the adapter
 * once.
 */
package com.talrovan.sorteiofacil;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.talrovan.sorteiofacil.Adapter.AdapterResultadoGrupo;
import com.talrovan.sorteiofacil.Help.ConfiguracaoFirebase;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Mostra os nomes de um resultado salvo: <list>/<id>/Dados_Lista_Nomes/<chave>/<DadosFirebase>.
 */
public class ResultadoSorteioNomes extends AppCompatActivity {

    /**
     * Filled only by the one-shot read; the adapter is built over this list.
     */
    private final ArrayList<String> listNomes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_sorteio_nomes);

        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.result);

        String lista = getIntent().getStringExtra("list");
        String dadosFirebase = getIntent().getStringExtra("DadosFirebase");

        RecyclerView listResultado = findViewById(R.id.listResultadoNomes);
        listResultado.setLayoutManager(new LinearLayoutManager(this));
        AdapterResultadoGrupo adapter = new AdapterResultadoGrupo(listNomes);
        listResultado.setAdapter(adapter);

        // A single-value read, so changes made after the screen opens are not shown.
        ConfiguracaoFirebase.getDatabaseReference().child(lista).child(ConfiguracaoFirebase.getidUsuario())
                .child("Dados_Lista_Nomes").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Every key is visited. If several keys hold a child named dadosFirebase,
                        // their names are joined in key order; keys without that child add
                        // nothing.
                        for (DataSnapshot chave : snapshot.getChildren()) {
                            for (DataSnapshot nome : chave.child(dadosFirebase).getChildren()) {
                                // Values are read as String, in their stored child order.
                                listNomes.add(nome.getValue(String.class));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Toast.makeText(ResultadoSorteioNomes.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
