package com.talrovan.sorteiofacil;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

/**
 * Lists saved draw results for the current user from List_Dados_Individual or List_Dados_Grupo.
 * The source is chosen in a dialog shown on open.
 */
public class HistoricoNomes extends AppCompatActivity {

    RecyclerView listRecuperar;
    private AdapterRecuperarLista adapter;
    private String nome;
    private ArrayList<String> listNomes = new ArrayList<>(); //used to get information from firebase.
    private DatabaseReference referenceGrp = ConfiguracaoFirebase.getDatabaseReference();
    private DatabaseReference referenceIndividual = ConfiguracaoFirebase.getDatabaseReference();
    //FOR INDIVIDUAL
    private DatabaseReference dadosRefIndividual;
    private String receberDados;
    /**
     * The key of each row, at the same index as its label in listNomes. The delete paths use the
     * swiped row's own key.
     */
    private ArrayList<String> listKeys = new ArrayList<>();
    //FOR GROUP
    private DatabaseReference dadosRefGrup;
    /** The listener that the chosen source attached, and its path; removed in onDestroy. */
    private DatabaseReference refOuvida;
    private ValueEventListener ouvinte;
    private String dataFormatada;

    //Strings used on alert builders
    private String excluirItem, temCerteza, confirmar, cancelar,
            cancelado, excluido;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historico_nomes);

        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.saved_results);
        /*ACTIVITY DISPLAYS THE NAMES GATHER FROM FIREBASE. IT WILL SHOW NAMES
         * BASED ON INDIVIDUAL (List_Dados_Individual) OR GROUP (List_Dados_Grupo) */
        //USED TO BIND STRINGS
        init();

        listRecuperar = findViewById(R.id.historicoList);
        listRecuperar.setLayoutManager(new LinearLayoutManager(this));
        listNomes = new ArrayList<>();
        // The adapter keeps this list instance. listNomes must be changed in place with clear, add
        // and remove, not reassigned, or the adapter keeps showing the old list.
        adapter = new AdapterRecuperarLista(listNomes);

        //LIST DATA FROM INDIVIDUAL
        dadosRefIndividual = referenceIndividual.child("List_Dados_Individual");
        //LIST DATA FROM GROUPS
        dadosRefGrup = referenceGrp.child("List_Dados_Grupo");

        AlertDialog alertSelecionar;
        //Initiate AlertDiablogBuilder()
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        alertSelecionar = builder.setView(getLayoutInflater().inflate(R.layout.alert_design, null)).create();
        // Not cancelable: the user must pick Individual, Group or the X.
        alertSelecionar.setCancelable(false);

        /*Custom XML ALERT BUILDER*/
        View viewIndividualOrGroup = getLayoutInflater().inflate(R.layout.alert_design,null);
        alertSelecionar.setView(viewIndividualOrGroup);

        //Designing alert layout
        Button individual = viewIndividualOrGroup.findViewById(R.id.btIndividual);
        Button groupRef = viewIndividualOrGroup.findViewById(R.id.btGrup);
        View fechar = viewIndividualOrGroup.findViewById(R.id.vwFechar);

        //INDIVIDUAL CODE
        individual.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {
                alertSelecionar.dismiss();

                //get information from individual
                refOuvida = dadosRefIndividual.child(ConfiguracaoFirebase.getidUsuario());
                ouvinte = refOuvida.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        listNomes.clear(); //clears the old List
                        listKeys.clear();

                        if(snapshot.exists()){
                            // Two levels: each child of the user node is a list, and each of its
                            // children is one saved entry carrying Data_Recebe.
                            for(DataSnapshot ds : snapshot.getChildren()){

                                //get data from list of list
                                for(DataSnapshot dados : ds.getChildren()){
                                    nome = dados.child("Data_Recebe").getValue(String.class); //Recupera o campo Data_Recebe
                                    listKeys.add(dados.getKey());
                                    listNomes.add(nome); //Adiciona os valores recuperados em Data_Recebe
                                    // Overwritten per entry. After the loop it holds the key of
                                    // the last list read, and that key is sent as the "list"
                                    // extra.
                                    receberDados = ds.getKey();

                                }
                            }
                        }
                        // Also when the node is gone, so no stale row stays on screen.
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Toast.makeText(HistoricoNomes.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        //GROUP CODE
        groupRef.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {
                alertSelecionar.dismiss();

                //get information from group
                refOuvida = dadosRefGrup.child(ConfiguracaoFirebase.getidUsuario());
                ouvinte = refOuvida.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        listNomes.clear(); //clears the old List
                        listKeys.clear();

                        if(snapshot.exists()){
                            for(DataSnapshot ds : snapshot.getChildren()){

                                //get data from list of list
                                for(DataSnapshot dados : ds.getChildren()){
                                    nome = dados.child("Data_Recebe").getValue(String.class); //Recupera o campo Data_Recebe
                                    listKeys.add(dados.getKey());
                                    listNomes.add(nome); //Adiciona os valores recuperados em Data_Recebe
                                    // Same as the individual branch: after the loop this holds the
                                    // key of the last list read.
                                    receberDados = ds.getKey();

                                }
                            }
                        }
                        // Also when the node is gone, so no stale row stays on screen.
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Toast.makeText(HistoricoNomes.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        //X-CODE
        //custom alertbuilders need their own listener for the X button
        fechar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = getIntent();
                // Reread from the launching intent, because the listeners may have overwritten
                // receberDados with a Firebase key.
                receberDados = intent.getStringExtra(TelaPrincipal.VERIFICAR_CONTA);


                Intent voltarSorteio = new Intent(HistoricoNomes.this, SorteioNome.class);
                voltarSorteio.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
                startActivity(voltarSorteio);
                finish();

            }
        });
        alertSelecionar.show();

        //Logic retrieved from firebase
        listRecuperar.setAdapter(adapter); //pass data from array to the adapter to be shown on recycle view

        //GET INFO FROM CLICKING INSIDE OF LIST
        listRecuperar.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this, listRecuperar, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // recupera o id e envia para outra lista
                        Intent intent = getIntent();
                        // The account extra comes from the intent that opened this screen, not
                        // from receberDados.
                        String tipoConta = intent.getStringExtra(TelaPrincipal.VERIFICAR_CONTA);


                        Intent listaRecuperar = new Intent(HistoricoNomes.this, ResultadoSorteioNomes.class);

                        nome = listNomes.get(position);
                        // E.g. "1/2\n3" becomes "12 3".
                        dataFormatada = nome.replaceAll("\n"," ").replaceAll("/",""); //formats the date and time that we receive without line breaks and slashes
                        // puts the value from item we clicked to send to the next activity
                        listaRecuperar.putExtra(TelaPrincipal.VERIFICAR_CONTA,tipoConta);
                        listaRecuperar.putExtra("list",receberDados);
                        listaRecuperar.putExtra("DadosFirebase", dataFormatada);

                        startActivity(listaRecuperar);
                        Log.i("tstList", "" + dataFormatada);
                    }
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    } @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }
        ));

        //SWIPE PROCCESS
        ItemTouchHelper.Callback itemTouch = new ItemTouchHelper.Callback() {
            @Override
            //PROCESSES THE DIRECTION OF THE SWIPE
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                //TELLS WE ARE INTERESTED IN DELETING ITEMS LEFT AND RIGHT
                int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END; //By this, we indicate in which way we can swipe our elements (here left or right)
                int dragFlags = 0; //0 is for when we have a simple list.

                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolderSource, @NonNull RecyclerView.ViewHolder viewHolderTarget) {
                // Dragging is turned off in getMovementFlags, so rows are never reordered.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

                //ASKS FOR CONFIRMATION BEFORE DELETING THE ITEM
                excluirItem(viewHolder);
            }
        };
        new ItemTouchHelper(itemTouch).attachToRecyclerView(listRecuperar);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ouvinte != null) {
            refOuvida.removeEventListener(ouvinte);
        }
    }

    private void init(){
        cancelar = getString(R.string.cancel);
        cancelado = getString(R.string.canceled);
        excluirItem = getString(R.string.delete_item);
        temCerteza = getString(R.string.are_you_sure);
        confirmar = getString(R.string.confirm);
        excluido = getString(R.string.deleted);
    }

    /**
     * Asks before deleting a swiped row. Because the dialog cannot be cancelled, one of the two
     * buttons must be chosen.
     */
    public void excluirItem (RecyclerView.ViewHolder viewHolder){
        //CRIANDO O ALERT DIALOG
        //MOSTRA UMA MENSAGEM AO USUARIO PARA CONFIRMAR SE REALMENTE QUER EXCLUIR O ITEM
        final androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
        dialog.setTitle(excluirItem);
        dialog.setMessage(temCerteza);
        dialog.setCancelable(false); //desativa a possibilidade de fechar a caixa de dialogo
        //DIZENDO O QUE DEVE SER FEITO CASO O USUARIO TENHA CERTEZA QUE QUER EXCLUIR O ITEM
        dialog.setPositiveButton(confirmar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Read when the user confirms, not when the swipe happened.
                int position = viewHolder.getAdapterPosition(); //RECEBE A POSIÇÃO DO ITEM EXCLUIDO

                String itemRemovido = listNomes.get(position); //item that was swiped

                // The local copy is removed first. The Firebase deletes below are fired without
                // waiting, and an attached value listener later rebuilds the list from the
                // database.
                listNomes.remove(position);
                String recuperarKey = listKeys.remove(position); //key of the swiped row
                Toast.makeText(HistoricoNomes.this, excluido, Toast.LENGTH_SHORT).show();

                //INDIVIDUAL - SENDS UPDATES TO FIREBASE FOR INVIDUAL
                dadosRefIndividual.child(ConfiguracaoFirebase
                        .getidUsuario()).child("Resultado_Nomes_Individual")
                        .child(recuperarKey).removeValue(); //getidUsuario --> Gets ID of user and removes the item
                //GROUP - SENDS UPDATES TO FIREBASE FOR GROUP
                dadosRefGrup.child(ConfiguracaoFirebase
                        .getidUsuario()).child("Resultado_Nomes_Grupo")
                        .child(recuperarKey).removeValue();
                //REMOVE DADOS LISTA
                DatabaseReference dadosRef = referenceGrp.child("Resultado_Nomes_Grupo");
                //deletes the item registered in the branch Dados_Lista_Nomes
                DatabaseReference removeDadosLista_a = referenceGrp.child("Resultado_Nomes_Individual").child(ConfiguracaoFirebase.getidUsuario()).child("Dados_Lista_Nomes").child(recuperarKey); //getidUsuario --> Gets ID of user and removes the item
                removeDadosLista_a.removeValue();

                DatabaseReference removeDadosLista_b = dadosRef.child(ConfiguracaoFirebase.getidUsuario()).child("Dados_Lista_Nomes").child(recuperarKey); //getidUsuario --> Gets ID of user and removes the item
                removeDadosLista_b.removeValue();

                // notifyItemRemoved animates the removal, and the following notifyDataSetChanged
                // redraws every row.
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
            }
        });
        dialog.setNegativeButton(cancelar, new DialogInterface.OnClickListener() {
            //CASO O USUARIO CLIQUE EM "CANCELAR"
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(HistoricoNomes.this,cancelado,Toast.LENGTH_SHORT).show();
                // Rebinds all rows, so the swiped-away item is drawn again after cancelling.
                adapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

}
