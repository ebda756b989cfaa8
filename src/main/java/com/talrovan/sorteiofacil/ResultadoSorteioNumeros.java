/*
 * Same shape as the name result screen, with a fixed root, Resultado_Numeros. The DadosFirebase
 * extra is used twice: to pick the node under Lista_Numeros, and again as the child read under
 * each key. One single read collects the values as text and notifies the adapter once.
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
 * Mostra os números de um resultado salvo:
 * Resultado_Numeros/<id>/Lista_Numeros/<DadosFirebase>/<chave>/<DadosFirebase>.
 */
public class ResultadoSorteioNumeros extends AppCompatActivity {

    /**
     * Holds the numbers as text, because AdapterResultadoGrupo is built over a list of strings.
     */
    private final ArrayList<String> listNumeros = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_sorteio_numeros);

        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.result);

        String dadosFirebase = getIntent().getStringExtra("DadosFirebase");

        RecyclerView listResult = findViewById(R.id.listResult);
        listResult.setLayoutManager(new LinearLayoutManager(this));
        AdapterResultadoGrupo adapter = new AdapterResultadoGrupo(listNumeros);
        listResult.setAdapter(adapter);

        // A one-shot read; the list is not refreshed afterwards.
        ConfiguracaoFirebase.getDatabaseReference().child("Resultado_Numeros").child(ConfiguracaoFirebase.getidUsuario())
                .child("Lista_Numeros").child(dadosFirebase).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        for (DataSnapshot chave : snapshot.getChildren()) {
                            // Os números são gravados como números
                            for (DataSnapshot numero : chave.child(dadosFirebase).getChildren()) {
                                // String.valueOf turns a stored 7 into "7". Firebase returns whole
                                // numbers as Long, so no decimal point appears, and a null value
                                // becomes the text "null".
                                listNumeros.add(String.valueOf(numero.getValue()));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Toast.makeText(ResultadoSorteioNumeros.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
