/*
 * Shows the signed-in user's saved number-draw results as a list and keeps that list in step with
 * the Firebase Realtime Database. A value listener is added in onCreate and removed in onDestroy;
 * it walks three levels below the user's node under Dados_Lista_Numeros and fills listNomes with
 * each Data_Recebe string for the adapter. Tapping a row opens ResultadoSorteioNumeros with that
 * string turned into a key. Swiping a row asks for confirmation, then drops it from the list and
 * removes the matching key under two database paths.
 */
package com.talrovan.sorteiofacil;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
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

public class HistoricoNumeros extends AppCompatActivity {
    /**
     * Shared by the adapter, the listener and both row handlers; once the adapter holds this
     * instance it must be changed in place (clear, add, remove), not replaced.
     */
    private ArrayList<String> listNomes = new ArrayList<>();
    private RecyclerView listRecuperar;
    private AdapterRecuperarLista adapter;
    private DatabaseReference referenceDadosNumeros = ConfiguracaoFirebase.getDatabaseReference();
    private DatabaseReference reference = ConfiguracaoFirebase.getDatabaseReference();
    private DatabaseReference dadosRef, dadosRefNumeros;
    private String nome, mostraData, grp, verificarUsuario;
    /**
     * Localized texts for the delete dialog, loaded by init before any swipe can open it.
     */
    private String cancelar, cancelado, excluirItem, temCerteza, confirmar, excluido;
    /** The listener on this user's results; removed in onDestroy. */
    private ValueEventListener ouvinte;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_historico_numeros);

        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.saved_results);

        init();
        listRecuperar = findViewById(R.id.listHistoricoNumero);
        listRecuperar.setLayoutManager(new LinearLayoutManager(this));
        // Replaces the list created at the field before the adapter captures it; from here on this
        // is the instance on screen.
        listNomes = new ArrayList<>();

        adapter = new AdapterRecuperarLista(listNomes);
        listRecuperar.setAdapter(adapter);

        dadosRef = reference.child("Resultado_Numeros");
        // Both references come from the same root; dadosRef points at Resultado_Numeros and
        // dadosRefNumeros at Dados_Lista_Numeros.
        dadosRefNumeros = referenceDadosNumeros.child("Dados_Lista_Numeros");

        Intent r = getIntent();
        // Kept for onBackPressed, which hands it back to IntervaloActivity.
        verificarUsuario = r.getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

        // addValueEventListener fires once with the current data and again on every change below
        // this user's node, until onDestroy removes it.
        ouvinte = dadosRefNumeros.child(ConfiguracaoFirebase.getidUsuario())
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {


                        // Each callback delivers the whole current subtree, so the list is rebuilt
                        // from scratch; without the clear every change would append duplicates.
                        listNomes.clear();

                        if (snapshot.exists()) {
                            for (DataSnapshot sns : snapshot.getChildren()) {

                                for (DataSnapshot m : sns.getChildren()) {
                                    for (DataSnapshot l : m.getChildren()) {
                                        // Entries sit three levels below the user node; each
                                        // leaf's Data_Recebe is listed, and a missing value yields
                                        // null, which is added as is.
                                        nome = l.child("Data_Recebe").getValue(String.class);


                                        mostraData = l.child("Data_Mostrar").getValue(String.class);
                                        grp = l.child("Grup").getValue(String.class);
                                        listNomes.add(nome);
                                    }
                                }
                            }
                        }
                        // Also when the node is gone, so no stale row stays on screen.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // The read was refused or cancelled; the list keeps what it last showed.
                        Toast.makeText(HistoricoNumeros.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        listRecuperar.addOnItemTouchListener(new RecyclerItemClickListener(this, listRecuperar, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent r = getIntent();
                String verificacaoUsuario = r.getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

                Intent enviar = new Intent(HistoricoNumeros.this, ResultadoSorteioNumeros.class);

                // The row index matches listNomes because the adapter was built on that list.
                nome = listNomes.get(position);
                grp = nome;
                // Newlines become spaces and slashes are dropped, e.g. "a/b\nc" gives "ab c";
                // since "/" separates Firebase path segments, this keeps the key one segment. The
                // delete handler applies the same transform.
                enviar.putExtra("DadosFirebase", nome.replaceAll("\n", " ").replaceAll("/", ""));
                enviar.putExtra(TelaPrincipal.VERIFICAR_CONTA, verificacaoUsuario);
                startActivity(enviar);

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        ItemTouchHelper.Callback itemCallBack = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // No drag directions, and both horizontal swipe directions, so any row swiped left
                // or right starts a delete.
                return makeMovementFlags(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT);

            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                // A swiped row stays off screen until the adapter is notified; each dialog button
                // does that.
                excluirItem(viewHolder);
            }
        };
        new ItemTouchHelper(itemCallBack).attachToRecyclerView(listRecuperar);

    }

    private void init() {

        cancelar = getString(R.string.cancel);
        cancelado = getString(R.string.canceled);
        excluirItem = getString(R.string.delete_item);
        temCerteza = getString(R.string.are_you_sure);
        confirmar = getString(R.string.confirm);
        excluido = getString(R.string.deleted);

    }



    public void excluirItem(RecyclerView.ViewHolder viewHolder) {

        // Not cancelable, so the user must pick Confirm or Cancel and the swiped row is always
        // either removed or restored.
        AlertDialog.Builder alerta = new AlertDialog.Builder(this);
        alerta.setTitle(excluirItem);
        alerta.setMessage(temCerteza);
        alerta.setCancelable(false);

        alerta.setPositiveButton(confirmar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The position is read when Confirm is pressed, not when the row was swiped.
                int id = viewHolder.getAdapterPosition();
                String itemRemovido = listNomes.get(id);
                // Removed locally at once; if the database removal changes the watched node, the
                // listener fires and rebuilds the list from what remains.
                listNomes.remove(id);
                Toast.makeText(HistoricoNumeros.this, excluido, Toast.LENGTH_SHORT).show();

                String chaveResultado = itemRemovido.replaceAll("\n", " ").replaceAll("/", "");
                // Removes Resultado_Numeros/<user>/Lista_Numeros/<key>.
                dadosRef.child(ConfiguracaoFirebase.getidUsuario())
                        .child("Lista_Numeros")
                        .child(chaveResultado)
                        .removeValue();
                // Since dadosRefNumeros already points at Dados_Lista_Numeros, this removes
                // Dados_Lista_Numeros/<user>/Dados_Lista_Numeros/<key>; removeValue is
                // asynchronous and its result is not checked.
                dadosRefNumeros.child(ConfiguracaoFirebase.getidUsuario())
                        .child("Dados_Lista_Numeros")
                        .child(chaveResultado)
                        .removeValue();
                adapter.notifyItemRemoved(id);
                adapter.notifyDataSetChanged();
                Log.i("tstLog", "" + itemRemovido.replace("/", ""));
            }
        });
        alerta.setNegativeButton(cancelar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(HistoricoNumeros.this, cancelado, Toast.LENGTH_SHORT).show();
                // Rebinds every row so the swiped row slides back into view.
                adapter.notifyDataSetChanged();
            }
        });
        alerta.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Firebase keeps a listener until it is removed; without this, listNomes would go on being
        // updated after the screen is gone.
        dadosRefNumeros.child(ConfiguracaoFirebase.getidUsuario()).removeEventListener(ouvinte);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Opens the range screen with the account extra and finishes this one.
        Intent intent = new Intent(HistoricoNumeros.this, IntervaloActivity.class);
        intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, verificarUsuario);
        startActivity(intent);
        finish();
    }
}
