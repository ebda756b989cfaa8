/*
 * Lets the user build a list of names, edit an entry by tapping it and delete one by swiping, then
 * pick a count in a bottom sheet and open SortearNomes for an individual or a group draw. The
 * VERIFICAR_CONTA extra picks the mode. Null runs an offline flow where the list lives only in
 * memory. CONTA_USUARIO adds saving under a group name, loading a stored list named by the
 * DadosFirebase extra, and copying edits and deletions to the Realtime Database. listNomes is the
 * one list the adapter shows, the dialogs change and the draw receives, and contador carries the
 * chosen count into the draw buttons' listeners.
 */
package com.talrovan.sorteiofacil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.talrovan.sorteiofacil.Adapter.AdapterLista;
import com.talrovan.sorteiofacil.Help.ConfiguracaoFirebase;
import com.talrovan.sorteiofacil.Help.RecyclerItemClickListener;
import com.talrovan.sorteiofacil.Model.DadosModel;
import com.talrovan.sorteiofacil.Utilies.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * A mode value other than null or CONTA_USUARIO runs neither branch of onCreate, so the add, edit,
 * swipe and sheet listeners are never attached.
 */
public class SorteioNome extends AppCompatActivity {

    /**
     * salvar reads Next offline and opens the bottom sheet; logged in, it asks for a group name
     * and saves. sorteio is hidden offline and opens the bottom sheet when logged in.
     */
    private Button salvar, sorteio;
    /**
     * Entry field for a new name; the add button reads it, appends its text to listNomes and
     * clears it.
     */
    private EditText campoValor;
    /**
     * This is the stored list's size: set on loading from the database and again after a deletion
     * is written back. The draw buttons compare against it to detect added names.
     */
    private int listaAtual;
    /**
     * Count display inside the bottom sheet, bound by criarDialog; the draw buttons refuse to
     * start while its text is empty.
     */
    private TextView txtQuantidadesNomes;
    /**
     * receberDados holds the account mode from the intent. A null nomeRecebido means a fresh list,
     * which turns off the edit, delete and save-prompt database writes. recuperarKey starts empty,
     * is set by recuperarListaNomes, and sits between the user id and the list name in those write
     * paths.
     */
    private String receberDados, nomeRecebido, grupo, recuperarKey = "";
    /**
     * Localized texts cached by init so the listeners and dialogs below can use them directly.
     */
    private String preenchaCampo, save, cancelar, confirmar, cancelado, excluirItem;
    private String temCerteza, excluido, nomeDigitado;
    private RecyclerView recyclerView;
    /**
     * Read only after a draw starts, to decide whether the interstitial is shown.
     */
    Prefs prefs;
    /**
     * The adapter is built on this same list object, so changes here appear after a notify call;
     * this list is also what goes to SortearNomes.
     */
    private ArrayList<String> listNomes = new ArrayList<>();
    private AdapterLista adapter;
    /**
     * These references are built when the activity object is constructed, before onCreate. Lists
     * live under Dados_Lista_Nomes, keyed by user id, then group key, then list name, then the
     * index of each name.
     */
    private DatabaseReference reference = ConfiguracaoFirebase.getDatabaseReference();
    private DatabaseReference dadosRef = reference.child("Dados_Lista_Nomes");
    /**
     * Touched only when a deletion leaves a group key empty, to remove that key's Nome_Grupo
     * entry.
     */
    private DatabaseReference grupRef = reference.child("Recuperar_Dados");
    /**
     * Bottom sheet content holding the count display, the four step buttons and the two draw
     * buttons.
     */
    private View view;
    private FloatingActionButton add;
    /**
     * Extra key telling SortearNomes which draw was picked; its value is LISTA_INDIVIDUAL or
     * LISTA_GRUPO.
     */
    public static String OPCAO_SELECIONADA = "OPCAO_SELECIONADA";
    public static String LISTA_INDIVIDUAL = "LISTA_INDIVIDUAL";
    public static String LISTA_GRUPO = "LISTA_GRUPO";
    /**
     * One sheet reused by the Next and draw buttons; its content is set again on each show.
     */
    private BottomSheetDialog dialog;
    /**
     * Null until a load succeeds and reset to null when a load fails, so showInter can test it.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Number of names to draw. It starts at 1, and the step buttons in criarDialog keep it between
     * 1 and 999.
     */
    private int contador = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorteio_nome);
        // requireNonNull throws if the theme gives no action bar, since the title must be set on
        // it.
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.names);

        prefs = new Prefs(this);

        // Starts the asynchronous ad load early, so it has time to finish before a draw is
        // launched.
        adInter();

       // Must run before the code below, which uses the views and strings it looks up.
       init();

        // The bottom sheet content is inflated once and reused. criarDialog binds its buttons, and
        // each show sets it as the dialog content again.
        view = getLayoutInflater().inflate(R.layout.button_sheet, null, false);

        // DadosFirebase names a stored list to load; Grupo is only checked for null before an edit
        // is written.
        nomeRecebido = getIntent().getStringExtra("DadosFirebase");
        grupo = getIntent().getStringExtra("Grupo");
        receberDados = getIntent().getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

        dialog = new BottomSheetDialog(SorteioNome.this, R.style.alertCustom);

        adapter = new AdapterLista(listNomes);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Tints the add button's icon white.
        add.setColorFilter(new PorterDuffColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN));

        // Offline mode: nothing is loaded or stored, and Next takes the place of the save action.
        if (receberDados == null){
            adicionarNomes();

            usuarioOffline();

            adicionareEditar();

            criarDialog();

        }else if (receberDados.equals(TelaPrincipal.CONTA_USUARIO)){

            // Logged-in mode. recuperarListaNomes only starts a single read, so listNomes stays
            // empty until its callback arrives. criarDialog needs the sheet view inflated above.
            adicionarNomes();

            salvarDadosLogado();

            recuperarListaNomes();

            adicionareEditar();

            criarDialog();
        }
    }

    /**
     * Needs the layout set by setContentView, so onCreate calls it right after that.
     */
    private void init(){
        salvar = findViewById(R.id.btSalvar);
        recyclerView = findViewById(R.id.listView);
        campoValor = findViewById(R.id.quantidadeEdit);
        add = findViewById(R.id.floatAdd);
        sorteio = findViewById(R.id.btSortear);

        preenchaCampo = getString(R.string.required_field);
        save = getString(R.string.save);
        cancelar = getString(R.string.cancel);
        cancelado = getString(R.string.canceled);
        excluirItem = getString(R.string.delete_item);
        temCerteza = getString(R.string.are_you_sure);
        confirmar = getString(R.string.confirm);
        excluido = getString(R.string.deleted);
    }

    /**
     * Requests one interstitial; the result arrives later in the callback, which sets or clears
     * mInterstitialAd.
     */
    private void adInter(){

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("ContentValues", loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Shows the loaded interstitial over this activity, or only logs when no ad has loaded yet, so
     * a draw never waits for an ad.
     */
    public void showInter(){
        if (mInterstitialAd != null) {
                    mInterstitialAd.show(SorteioNome.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
    }

    /**
     * Offline buttons: the save button becomes Next, the draw button is hidden, and Next is the
     * only way to reach the bottom sheet. An empty list stops it with a toast.
     */
    private void usuarioOffline(){

        salvar.setText(getString(R.string.next));
        sorteio.setVisibility(View.GONE);
        salvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listNomes.isEmpty()){

                    Toast.makeText(SorteioNome.this, getString(R.string.empty_list), Toast.LENGTH_SHORT).show();
                }else {

                    for (int i = 0 ; i < adapter.getItemCount(); i++){

                        String num = listNomes.get(i);
                        Log.i("TstRecuperar", "" + num);
                    }

                    // The same view object is set on every show, so the count and its listeners
                    // carry over between openings.
                    dialog.setContentView(view);
                    dialog.show();

                }

            }
        });
    }

    /**
     * Logged-in buttons: save stores the whole list under a group name the user types, and the
     * draw button opens the bottom sheet. Both refuse an empty list with a toast.
     */
    private void salvarDadosLogado() {

        sorteio.setVisibility(View.VISIBLE);
        salvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listNomes.isEmpty()){
                    Toast.makeText(SorteioNome.this, getString(R.string.required_field), Toast.LENGTH_SHORT).show();

                }else {

                    // Not cancelable, so the group-name dialog closes only through its buttons.
                    // AlertDialog buttons dismiss the dialog after their handler runs, so an empty
                    // name ends with just a toast.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SorteioNome.this);
                    builder.setCancelable(false);

                    View dialogView = getLayoutInflater().inflate(R.layout.adapter_grupo, null);

                    builder.setView(dialogView);

                    final EditText grupoEdit = dialogView.findViewById(R.id.editGrupo);

                    builder.setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (grupoEdit.getText().toString().isEmpty()){

                                Toast.makeText(SorteioNome.this, getString(R.string.required_field), Toast.LENGTH_SHORT).show();

                            }else {

                                String salvarNomeG = grupoEdit.getText().toString();

                                // DadosModel does the storing from the group name and the current
                                // list. recuperarKey and nomeRecebido are not changed by this
                                // save, so later edits here still follow the list that was loaded,
                                // if any.
                                DadosModel dadosModel = new DadosModel();
                                dadosModel.setGrupo(salvarNomeG);
                                dadosModel.salvarListaNomes(listNomes);

                                Toast.makeText(SorteioNome.this, getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
        adapter.notifyDataSetChanged();

        // Opens the same sheet as the offline Next button.
        sorteio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listNomes.isEmpty()){

                    Toast.makeText(SorteioNome.this, getString(R.string.empty_list), Toast.LENGTH_SHORT).show();
                }else {

                    dialog.setContentView(view);
                    dialog.show();

                }
            }
        });
    }

    /**
     * Reads the current user's whole subtree once, then gathers every name stored under
     * nomeRecebido in each group key. listaAtual is set after each name, so it ends equal to the
     * total loaded, and recuperarKey ends as the last group key holding that name. Example: child
     * g1 with nomeRecebido holding [n0, n1] and child g2 without it give listNomes [n0, n1],
     * listaAtual 2, recuperarKey g1.
     */
    private void recuperarListaNomes(){

        dadosRef.child(ConfiguracaoFirebase.getidUsuario()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (snapshot.exists()){

                    // With no list name the read result is ignored, and the list keeps whatever
                    // was typed.
                    if (nomeRecebido!=null){

                        // Clearing first means names typed before the read finished are replaced
                        // by the stored list.
                        listNomes.clear();

                        for (DataSnapshot objG: snapshot.getChildren()){

                            for (DataSnapshot objLc: objG.child(nomeRecebido).getChildren()){

                                String itemDados = objLc.getValue(String.class);

                                listNomes.add(itemDados);
                                listaAtual = listNomes.size();

                                recuperarKey = objG.getKey();
                            }
                        }
                    }
                    // Runs even when no list name was given, as long as the snapshot exists.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A failed read leaves the list as it was and only shows the error text.
                Toast.makeText(SorteioNome.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Appends the typed text as a new name. Only an empty field is refused, so repeated names and
     * text made only of spaces are both kept as entries.
     */
    private void adicionarNomes(){

        add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Read before the field is cleared below, since clearing would lose the text.
                nomeDigitado = campoValor.getText().toString();

                //verificar campo vazio
                if (campoValor.getText().toString().isEmpty()){

                    Toast.makeText(getApplicationContext(), preenchaCampo, Toast.LENGTH_LONG).show();
                }else {
                    campoValor.setText("");

                    listNomes.add(nomeDigitado);
                }
                // Runs on the refused path too, where it just redraws the unchanged list.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Wires tap-to-edit and swipe-to-delete on the list, then runs the mode's button setup again
     * and sets the adapter again.
     */
    private void adicionareEditar(){

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(SorteioNome.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Edit dialog for the tapped row, filled with its current name; it closes only
                // through its buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(SorteioNome.this);

                View v = getLayoutInflater().inflate(R.layout.dialog_editar, null);

                builder.setView(v);
                builder.setCancelable(false);
                TextInputEditText editNome = v.findViewById(R.id.campoeditarNome);

                String dado = listNomes.get(position);
                editNome.setText(String.valueOf(dado));

                // Tapping the field wipes it, so the new name starts from blank.
                editNome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        editNome.setText("");
                    }
                });

                builder.setPositiveButton(save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        String saveDados = editNome.getText().toString();

                        // Offline, an empty entry keeps the old name. Logged in, the text replaces
                        // the name even when empty, and when all the keys are present the same
                        // position is written to the database.
                        if (receberDados==null){

                            if (!editNome.getText().toString().isEmpty()) {

                                listNomes.set(position, saveDados);

                            }
                        } else if (receberDados.equals(TelaPrincipal.CONTA_USUARIO)) {

                            listNomes.set(position, saveDados);

                            if (dadosRef !=  null && ConfiguracaoFirebase.getidUsuario()!=null && recuperarKey !=null &&
                                    nomeRecebido !=null && grupo!=null){

                                HashMap<String, Object> atualizarDado = new HashMap<>();

                                // The list is stored under index keys, so the row's position names
                                // the child to replace; editing the third row writes child 2 with
                                // the new name under the list name.
                                atualizarDado.put(String.valueOf(position), saveDados);
                                dadosRef.child(ConfiguracaoFirebase.getidUsuario()).child(recuperarKey).child(nomeRecebido).updateChildren(atualizarDado);
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                }).setNegativeButton(cancelar, new DialogInterface.OnClickListener() {
                    // Cancel needs no work: the dialog closes by itself and the list is untouched.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.show();
            }

            // The interface also asks for these two callbacks; the AdapterView form and long
            // presses do nothing on this screen.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        // A swipe in either horizontal direction starts a delete; the drag flags are 0, so rows
        // cannot be reordered.
        ItemTouchHelper.Callback itemTouch = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

                int deslocamento = ItemTouchHelper.START | ItemTouchHelper.END;

                return makeMovementFlags(0, deslocamento);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                // The swiped row is not removed yet; excluirItem asks first.
                excluirItem(viewHolder);

            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {

                // Returning false refuses any move, matching the zero drag flags.
                return false;
            }

        };
        new ItemTouchHelper(itemTouch).attachToRecyclerView(recyclerView);

        // Repeats the mode's button setup that onCreate also runs; setOnClickListener replaces the
        // earlier listeners with ones that behave the same.
        if (receberDados==null){

            usuarioOffline();

        }else if (receberDados.equals(TelaPrincipal.CONTA_USUARIO)){

            salvarDadosLogado();
        }

        recyclerView.setAdapter(adapter);

    }

    /**
     * Asks for confirmation after a swipe and deletes the row on confirm. The position is taken
     * when the swipe happens, before the dialog, so the handlers act on the row as it was then.
     */
    public void excluirItem(RecyclerView.ViewHolder viewHolder){
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(SorteioNome.this);
        alert.setTitle(excluirItem);
        alert.setMessage(temCerteza);
        alert.setCancelable(false);

        final int position = viewHolder.getAdapterPosition();

        // Confirm removes the name from listNomes first. A list without a stored name changes only
        // in memory; a stored list is rewritten in the database.
        alert.setPositiveButton(confirmar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String chavePosicao = String.valueOf(position);

                String dado = listNomes.get(position);

                listNomes.remove(position);

                Log.i("tstExcluir", String.valueOf(dado));

                if (nomeRecebido==null){

                    Toast.makeText(SorteioNome.this, dado + " " + excluido, Toast.LENGTH_SHORT).show();

                }else {

                    if (receberDados.equals(TelaPrincipal.CONTA_USUARIO)){

                        // Removes the index child, then setValue writes the whole shortened list
                        // over the node, so the indices run from 0 to size minus 1 again. Deleting
                        // index 1 of [a, b, c] leaves [a, c] stored at 0 and 1.
                        dadosRef.child(ConfiguracaoFirebase.getidUsuario()).child(recuperarKey).child(nomeRecebido).child(chavePosicao).removeValue();

                        dadosRef.child(ConfiguracaoFirebase.getidUsuario()).child(recuperarKey).child(nomeRecebido).setValue(listNomes);
                        // The stored list now has this size, so names added after it prompt to save.
                        listaAtual = listNomes.size();

                        // Recuperar_Grp is a separate root from grupRef's Recuperar_Dados; each
                        // holds a Nome_Grupo entry for this key that is cleared below.
                        DatabaseReference dadosApagar = ConfiguracaoFirebase.getDatabaseReference().child("Recuperar_Grp");

                        // This reads this list's node. The group-name entries are cleared only
                        // when the list holds no names any more.
                        dadosRef.child(ConfiguracaoFirebase.getidUsuario()).child(recuperarKey).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {

                                // The read is taken at the group key, one level above the list
                                // name, so it finds nothing only when that key holds no data at
                                // all.
                                if (!snapshot.exists()){

                                    dadosApagar.child(ConfiguracaoFirebase.getidUsuario()).child("Nome_Grupo").child(recuperarKey).removeValue();

                                    grupRef.child(ConfiguracaoFirebase.getidUsuario()).child("Nome_Grupo").child(recuperarKey).removeValue();
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {
                            }
                        });
                    }else {
                        listNomes.remove(position);

                    }
                    Toast.makeText(SorteioNome.this, dado + " " + excluido, Toast.LENGTH_SHORT).show();

                }
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
            }
        }).setNegativeButton(cancelar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Cancel removes nothing; the row shows again through the refresh made right after
                // the dialog opens.
                Toast.makeText(SorteioNome.this, cancelado, Toast.LENGTH_SHORT).show();
            }
        }).show();
        // show() returns at once, so this runs while the dialog is still up and redraws the list
        // so the swiped row shows again while the user decides.
        adapter.notifyDataSetChanged();

    }

    /**
     * Binds the bottom sheet: count display, four step buttons and, through atualizarQuantidade,
     * the two draw buttons. Each step changes contador, passes it to atualizarQuantidade, then
     * sets which steps stay enabled.
     */
    private void criarDialog(){

        txtQuantidadesNomes = view.findViewById(R.id.editQuantidade);

        // valor inicial do campo de quantidade
        final int numeroDigitado = Integer.parseInt(txtQuantidadesNomes.getText().toString());
        final Button aumentar = view.findViewById(R.id.btAumentar);
        final Button diminuir = view.findViewById(R.id.btDiminuir);
        final Button aumentar10 = view.findViewById(R.id.btAumentar10);
        final Button diminuir10 = view.findViewById(R.id.btDiminuir10);

        // atualizarQuantidade both writes the count and re-attaches the click listeners of the two draw
        // buttons, so those listeners always hold the latest count as receberResultado. Every
        // change to contador must go through atualizarQuantidade, or a draw would use an old count.
        atualizarQuantidade(contador);

        // Habilitando ou desabilitando o botão diminuir +1 ou +10
        if (numeroDigitado<=1){

            diminuir.setEnabled(false);
            diminuir10.setEnabled(false);
            aumentar.setEnabled(true);
            aumentar10.setEnabled(true);
        }else {

            diminuir.setEnabled(true);
            diminuir10.setEnabled(true);
        }

        // Adds 10, then clamps at 999. From 995 the text shows 1005 for a moment, is reset to 999,
        // and both increase steps turn off.
        aumentar10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                contador+=10;
                atualizarQuantidade(contador);

                if (contador >= 999){
                    aumentar.setEnabled(false);
                    aumentar10.setEnabled(false);

                    contador = 999;
                    atualizarQuantidade(contador);

                    diminuir.setEnabled(true);
                    diminuir10.setEnabled(true);

                }else {

                    aumentar.setEnabled(true);
                    aumentar10.setEnabled(true);
                    diminuir.setEnabled(true);
                    diminuir10.setEnabled(true);
                }
            }
        });

        // Subtracts 10, then resets anything below 1 to 1. From 5 it reaches -5, the decrease
        // steps turn off and contador becomes 1; from 11 it lands exactly on 1 and stays there.
        diminuir10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                contador-=10;
                atualizarQuantidade(contador);

                if (contador <= 1){

                    diminuir.setEnabled(false);
                    diminuir10.setEnabled(false);
                    aumentar.setEnabled(true);
                    aumentar10.setEnabled(true);

                }else {
                    diminuir.setEnabled(true);
                    diminuir10.setEnabled(true);
                }

                if (contador<=0){
                    diminuir.setEnabled(false);
                    diminuir10.setEnabled(false);

                    contador = 1;
                    atualizarQuantidade(contador);
                }
            }
        });

        // Adds 1 unless the display is empty. There is no clamp here, but at 999 the increase
        // steps turn off, so 998 is the last value it can step from.
        aumentar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (txtQuantidadesNomes.getText().toString().isEmpty()){

                    Toast.makeText(SorteioNome.this, getString(R.string.required_field), Toast.LENGTH_SHORT).show();
                }else {

                    contador+=1;
                    atualizarQuantidade(contador);

                }

                if (contador>=999){
                    aumentar.setEnabled(false);
                    aumentar10.setEnabled(false);

                    diminuir.setEnabled(true);
                    diminuir10.setEnabled(true);

                }else {
                    aumentar.setEnabled(true);
                    aumentar10.setEnabled(true);
                    diminuir.setEnabled(true);
                    diminuir10.setEnabled(true);
                }
            }
        });

        // Subtracts 1; reaching 1 turns both decrease steps off, so contador cannot go below 1
        // this way.
        diminuir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                contador-=1;
                atualizarQuantidade(contador);

                if (contador <= 1) {

                    diminuir.setEnabled(false);
                    diminuir10.setEnabled(false);
                    aumentar.setEnabled(true);
                    aumentar10.setEnabled(true);

                } else {

                    diminuir.setEnabled(true);
                    diminuir10.setEnabled(true);
                    aumentar.setEnabled(true);
                    aumentar10.setEnabled(true);
                }
            }
        });
    }

    /**
     * Writes the count and rebinds both draw buttons, each listener capturing receberResultado as
     * the count to draw. Every path runs the same checks: the count must not exceed the list size
     * and the display must not be empty, or a toast explains and nothing starts. Example: with 5
     * names a count of 6 shows value_between, while 5 launches SortearNomes.
     */
    private void atualizarQuantidade(int receberResultado){

        txtQuantidadesNomes.setText(String.valueOf(receberResultado));
        Button btIndividual = view.findViewById(R.id.btIndividual);
        Button btGrupo = view.findViewById(R.id.btGrup);


        btIndividual.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (nomeRecebido!=null){

                    // Only a list that came from the database and has grown since loading (or the
                    // last deletion) prompts to save first. Edits or deletions that leave the size
                    // at or below listaAtual go straight to the draw. Either answer to the prompt
                    // still continues to the draw.
                    if (listNomes.size() > listaAtual){

                        // Not cancelable, so one of the two answers must be chosen; yes writes the
                        // list before the checks, no runs them without writing.
                        androidx.appcompat.app.AlertDialog.Builder alerta = new androidx.appcompat.app.AlertDialog.Builder(SorteioNome.this);
                        alerta.setCancelable(false);
                        alerta.setTitle(getString(R.string.warning));
                        alerta.setMessage(getString(R.string.modified_data));
                        alerta.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                HashMap<String, Object> listaAtualizada = new HashMap<>();

                                listaAtualizada.put(nomeRecebido, listNomes);

                                // Removes the list node, then updateChildren puts the full current
                                // list back under the same name, so the stored copy matches
                                // listNomes with fresh indices. listaAtual is not changed here.
                                dadosRef.child(ConfiguracaoFirebase.getidUsuario()).child(recuperarKey).child(nomeRecebido).removeValue();
                                dadosRef.child(ConfiguracaoFirebase.getidUsuario()).child(recuperarKey).updateChildren(listaAtualizada);

                                // The count check runs after the write, so a count that is too
                                // large still leaves the list saved but starts no draw.
                                if (receberResultado <= listNomes.size()){

                                    if(!txtQuantidadesNomes.getText().toString().isEmpty()){

                                        // Shadows the field with a fresh read of the same intent
                                        // extra, which holds the same value.
                                        String receberDados = getIntent().getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

                                        Intent intent = new Intent(SorteioNome.this, SortearNomes.class);

                                        intent.putStringArrayListExtra("dadoRecuperados", listNomes);
                                        intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
                                        intent.putExtra(OPCAO_SELECIONADA, LISTA_INDIVIDUAL);
                                        // The count travels as text, not as an int.
                                        intent.putExtra("Quantidade", String.valueOf(receberResultado));

                                        startActivity(intent);
                                        // In the individual flow finish() is called before the ad
                                        // is shown; the group flow calls it after.
                                        finish();

                                        // An interstitial is shown only when getPremium() returns
                                        // 0 and isRemoveAd() is false; showInter still skips it if
                                        // no ad has loaded.
                                        if (prefs.getPremium()==0){

                                            if (!prefs.isRemoveAd()){

                                                showInter();
                                                Log.d("RemoveAds", "Remove ads off");
                                            }else {

                                                Log.d("RemoveAds", "Remove ads On");
                                            }
                                        }

                                    }else {

                                        Toast.makeText(SorteioNome.this, getString(R.string.required_field), Toast.LENGTH_SHORT).show();
                                    }
                                }else {

                                    Toast.makeText(SorteioNome.this, getString(R.string.value_between), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // No keeps the stored list as it was and runs the same checks and
                                // launch as yes.
                                if (receberResultado <= listNomes.size()){

                                    if(!txtQuantidadesNomes.getText().toString().isEmpty()){

                                        String receberDados = getIntent().getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

                                        Intent intent = new Intent(SorteioNome.this, SortearNomes.class);

                                        intent.putStringArrayListExtra("dadoRecuperados", listNomes);
                                        intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
                                        intent.putExtra(OPCAO_SELECIONADA, LISTA_INDIVIDUAL);
                                        intent.putExtra("Quantidade", String.valueOf(receberResultado));

                                        startActivity(intent);
                                        finish();

                                        if (prefs.getPremium()==0){

                                            if (!prefs.isRemoveAd()){

                                                showInter();
                                                Log.d("RemoveAds", "Remove ads off");
                                            }else {

                                                Log.d("RemoveAds", "Remove ads On");
                                            }
                                        }
                                    }else {

                                        Toast.makeText(SorteioNome.this, getString(R.string.required_field), Toast.LENGTH_SHORT).show();
                                    }
                                }else {

                                    Toast.makeText(SorteioNome.this, getString(R.string.value_between), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).show();


                    }else {

                        // No growth since loading, so the draw starts without a prompt.
                        if (receberResultado <= listNomes.size()){

                            if(!txtQuantidadesNomes.getText().toString().isEmpty()){

                                String receberDados = getIntent().getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

                                Intent intent = new Intent(SorteioNome.this, SortearNomes.class);

                                intent.putStringArrayListExtra("dadoRecuperados", listNomes);
                                intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
                                intent.putExtra(OPCAO_SELECIONADA, LISTA_INDIVIDUAL);
                                intent.putExtra("Quantidade", String.valueOf(receberResultado));

                                startActivity(intent);
                                finish();

                                if (prefs.getPremium()==0){

                                    if (!prefs.isRemoveAd()){

                                        showInter();
                                        Log.d("RemoveAds", "Remove ads off");
                                    }else {

                                        Log.d("RemoveAds", "Remove ads On");
                                    }
                                }
                            }else {

                                Toast.makeText(SorteioNome.this, getString(R.string.required_field), Toast.LENGTH_SHORT).show();
                            }
                        }else {

                            Toast.makeText(SorteioNome.this, getString(R.string.value_between), Toast.LENGTH_SHORT).show();
                        }
                    }

                }else {


                    // A list without a stored name has nothing to save, so the checks run at once.
                    if (receberResultado <= listNomes.size()){

                        if(!txtQuantidadesNomes.getText().toString().isEmpty()){

                            String receberDados = getIntent().getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

                            Intent intent = new Intent(SorteioNome.this, SortearNomes.class);

                            intent.putStringArrayListExtra("dadoRecuperados", listNomes);
                            intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
                            intent.putExtra(OPCAO_SELECIONADA, LISTA_INDIVIDUAL);
                            intent.putExtra("Quantidade", String.valueOf(receberResultado));

                            startActivity(intent);
                            finish();

                            if (prefs.getPremium()==0){

                                if (!prefs.isRemoveAd()){

                                    showInter();
                                    Log.d("RemoveAds", "Remove ads off");
                                }else {

                                    Log.d("RemoveAds", "Remove ads On");
                                }
                            }
                        }else {

                            Toast.makeText(SorteioNome.this, getString(R.string.required_field), Toast.LENGTH_SHORT).show();
                        }
                    }else {

                        Toast.makeText(SorteioNome.this, getString(R.string.value_between), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Same flow as the individual button, but the draw is marked LISTA_GRUPO.
        btGrupo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (nomeRecebido!=null){

                    if (listNomes.size() > listaAtual){

                        androidx.appcompat.app.AlertDialog.Builder alerta = new androidx.appcompat.app.AlertDialog.Builder(SorteioNome.this);
                        alerta.setCancelable(false);
                        alerta.setTitle(getString(R.string.warning));
                        alerta.setMessage(getString(R.string.modified_data));
                        alerta.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                HashMap<String, Object> listaAtualizada = new HashMap<>();

                                listaAtualizada.put(nomeRecebido, listNomes);

                                // Same save as the individual prompt: delete the node, then write
                                // the whole list under the name.
                                dadosRef.child(ConfiguracaoFirebase.getidUsuario()).child(recuperarKey).child(nomeRecebido).removeValue();
                                dadosRef.child(ConfiguracaoFirebase.getidUsuario()).child(recuperarKey).updateChildren(listaAtualizada);

                                if (receberResultado <= listNomes.size()){

                                    if(!txtQuantidadesNomes.getText().toString().isEmpty()) {

                                        String receberDados = getIntent().getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

                                        Intent intent = new Intent(SorteioNome.this, SortearNomes.class);
                                        intent.putStringArrayListExtra("dadoRecuperados", listNomes);
                                        intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
                                        intent.putExtra(OPCAO_SELECIONADA, LISTA_GRUPO);
                                        intent.putExtra("Quantidade", String.valueOf(receberResultado));

                                        startActivity(intent);

                                        if (prefs.getPremium()==0){

                                            if (!prefs.isRemoveAd()){

                                                showInter();
                                                Log.d("RemoveAds", "Remove ads off");
                                            }else {

                                                Log.d("RemoveAds", "Remove ads On");
                                            }
                                        }

                                        // Here finish() follows the ad check.
                                        finish();

                                    }else {

                                        Toast.makeText(SorteioNome.this, getString(R.string.required_field), Toast.LENGTH_SHORT).show();
                                    }
                                }else {

                                    Toast.makeText(SorteioNome.this, getString(R.string.value_between), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (receberResultado <= listNomes.size()){

                                    if(!txtQuantidadesNomes.getText().toString().isEmpty()){

                                        String receberDados = getIntent().getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

                                        Intent intent = new Intent(SorteioNome.this, SortearNomes.class);

                                        intent.putStringArrayListExtra("dadoRecuperados", listNomes);
                                        intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
                                        intent.putExtra(OPCAO_SELECIONADA, LISTA_GRUPO);
                                        intent.putExtra("Quantidade", String.valueOf(receberResultado));

                                        startActivity(intent);

                                        if (prefs.getPremium()==0){

                                            if (!prefs.isRemoveAd()){

                                                showInter();
                                                Log.d("RemoveAds", "Remove ads off");
                                            }else {

                                                Log.d("RemoveAds", "Remove ads On");
                                            }
                                        }

                                        finish();

                                    }else {

                                        Toast.makeText(SorteioNome.this, getString(R.string.required_field), Toast.LENGTH_SHORT).show();
                                    }
                                }else {

                                    Toast.makeText(SorteioNome.this, getString(R.string.value_between), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).show();
                    }else {

                        if (receberResultado <= listNomes.size()){

                            if(!txtQuantidadesNomes.getText().toString().isEmpty()) {

                                String receberDados = getIntent().getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

                                Intent intent = new Intent(SorteioNome.this, SortearNomes.class);
                                intent.putStringArrayListExtra("dadoRecuperados", listNomes);
                                intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
                                intent.putExtra(OPCAO_SELECIONADA, LISTA_GRUPO);
                                intent.putExtra("Quantidade", String.valueOf(receberResultado));

                                startActivity(intent);

                                if (prefs.getPremium()==0){

                                    if (!prefs.isRemoveAd()){

                                        showInter();
                                        Log.d("RemoveAds", "Remove ads off");
                                    }else {

                                        Log.d("RemoveAds", "Remove ads On");
                                    }
                                }

                                finish();

                            }else {

                                Toast.makeText(SorteioNome.this, getString(R.string.required_field), Toast.LENGTH_SHORT).show();
                            }
                        }else {

                            Toast.makeText(SorteioNome.this, getString(R.string.value_between), Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {

                    // Fresh list: the checks and launch run as a group draw with no save step.
                    if (receberResultado <= listNomes.size()){

                        if(!txtQuantidadesNomes.getText().toString().isEmpty()) {

                            String receberDados = getIntent().getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

                            Intent intent = new Intent(SorteioNome.this, SortearNomes.class);
                            intent.putStringArrayListExtra("dadoRecuperados", listNomes);
                            intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
                            intent.putExtra(OPCAO_SELECIONADA, LISTA_GRUPO);
                            intent.putExtra("Quantidade", String.valueOf(receberResultado));

                            startActivity(intent);

                            if (prefs.getPremium()==0){

                                if (!prefs.isRemoveAd()){

                                    showInter();
                                    Log.d("RemoveAds", "Remove ads off");
                                }else {

                                    Log.d("RemoveAds", "Remove ads On");
                                }
                            }

                            finish();

                        }else {

                            Toast.makeText(SorteioNome.this, getString(R.string.required_field), Toast.LENGTH_SHORT).show();
                        }
                    }else {

                        Toast.makeText(SorteioNome.this, getString(R.string.value_between), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    /**
     * Adds the history and stored-list entries handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.acesso_nomes, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Both menu entries need an account. Offline, a non-cancelable prompt offers login, and yes
     * opens LoginActivity and closes this screen. Logged in, the matching screen opens with the
     * mode passed on. Every item still returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Re-read from the intent; it matches the field set in onCreate.
        String receberDados = getIntent().getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

        switch (item.getItemId()){

            case R.id.list_historico_nomes:

                if (receberDados==null){

                    androidx.appcompat.app.AlertDialog.Builder alerta = new androidx.appcompat.app.AlertDialog.Builder(SorteioNome.this);

                    alerta.setCancelable(false);
                    alerta.setTitle(getString(R.string.warning));
                    alerta.setMessage(getString(R.string.login_to_access_history) + "\n" + getString(R.string.do_you_wanna_login));
                    alerta.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(SorteioNome.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                    
                }else if (receberDados.equals(TelaPrincipal.CONTA_USUARIO)){

                    // This screen stays open under the history screen, since no finish() follows.
                    Intent intent = new Intent(SorteioNome.this, HistoricoNomes.class);
                    intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
                    startActivity(intent);

                }

                break;

            case R.id.list_recuperada:

                if (receberDados==null){

                    androidx.appcompat.app.AlertDialog.Builder alerta = new androidx.appcompat.app.AlertDialog.Builder(SorteioNome.this);
                    alerta.setCancelable(false);
                    alerta.setTitle(getString(R.string.warning ));
                    alerta.setMessage(getString(R.string.login_to_access_list) + "\n" + getString(R.string.do_you_wanna_login));
                    alerta.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(SorteioNome.this, LoginActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                }else if (receberDados.equals(TelaPrincipal.CONTA_USUARIO)){

                    // As with history, this screen stays open beneath the stored-list screen.
                    Intent intent = new Intent(SorteioNome.this, RecuperarLista.class);

                    intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
                    startActivity(intent);
                }

                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes the activity; the main screen is then started
        // with the account mode extra.
        super.onBackPressed();

        Intent intent = new Intent(SorteioNome.this, TelaPrincipal.class);
        intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
        startActivity(intent);
        finish();
    }
}
