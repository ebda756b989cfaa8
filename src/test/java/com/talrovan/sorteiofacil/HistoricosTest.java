/*
 * Robolectric tests for what a signed-in user saves: name lists, individual and team results, and
 * the number history. Each is checked through the screens and directly in the database. The Config
 * installs the RelogioQueAnda shadow and instruments the Help package. Each test signs in with
 * entrar first. The local helpers read child keys, save a shown result through its two dialogs,
 * and open the name history on a chosen option. Screen chains are followed by taking each next
 * intent with proxima and opening it with abrir.
 */
package com.talrovan.sorteiofacil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.talrovan.sorteiofacil.Help.ConfiguracaoFirebase;
import com.talrovan.sorteiofacil.Model.DadosModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Listas e resultados salvos por quem fez login, e seus históricos. */
@Config(shadows = TesteBase.RelogioQueAnda.class, instrumentedPackages = "com.talrovan.sorteiofacil.Help")
public class HistoricosTest extends TesteBase {

    /**
     * Every screen here is opened as a signed-in user, with CONTA_USUARIO as the account extra.
     */
    private static final String CONTA = TelaPrincipal.CONTA_USUARIO;

    /** As chaves dos filhos de um caminho do banco. */
    private static List<String> chaves(DatabaseReference ref) {
        List<String> chaves = new ArrayList<>();
        // The listener fills the list asynchronously. esperar(0) lets pending work run so the list
        // is complete before it is returned; on cancel the list stays empty.
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot filho : snapshot.getChildren()) chaves.add(filho.getKey());
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        esperar(0);
        return chaves;
    }

    /** Salva com título o resultado mostrado: o diálogo de confirmação, depois o do título. */
    private static void salvarResultado(Activity tela, String titulo) {
        clicar(tela.findViewById(R.id.btResultadoNomes));
        // Saving asks for confirmation first, so the title field is in the second dialog shown.
        clicar(dialogo().findViewById(R.id.btSalvaralert));
        Dialog nome = dialogo();
        ((EditText) nome.findViewById(R.id.editGrupo)).setText(titulo);
        confirmar(nome);
        assertEquals(tela.getString(R.string.saved_successfully), toast());
    }

    private static HistoricoNomes historicoNomes(int opcao) {
        HistoricoNomes tela = abrir(HistoricoNomes.class, intent(HistoricoNomes.class, CONTA));
        // HistoricoNomes opens with a dialog choosing which history to list. The option id passed
        // here, individual or team, makes that choice.
        clicar(dialogo().findViewById(opcao));
        return tela;
    }

    @Test
    public void listaSalvaApareceEmRecuperarListaEReabreParaEditarEExcluir() throws Exception {
        entrar("caio@exemplo.com");
        SorteioNome nomes = abrir(SorteioNome.class, intent(SorteioNome.class, CONTA));
        NomesTest.adicionar(nomes, "Ana", "Bruno");
        // The title typed next becomes the first line of the list's label in RecuperarLista.
        clicar(nomes.findViewById(R.id.btSalvar));
        Dialog titulo = dialogo();
        ((EditText) titulo.findViewById(R.id.editGrupo)).setText("Amigos");
        confirmar(titulo);
        assertEquals(nomes.getString(R.string.saved_successfully), toast());

        shadowOf(nomes).clickMenuItem(R.id.list_recuperada);
        Intent recuperar = proxima(nomes, RecuperarLista.class);
        RecuperarLista listas = abrir(RecuperarLista.class, recuperar);
        RecyclerView rotulos = listas.findViewById(R.id.listRecuperar);
        assertEquals(1, linhas(rotulos).size());
        // The label starts with the title and a line break; the rest of the label is not checked.
        assertTrue(linhas(rotulos).get(0).startsWith("Amigos\n"));

        // Tapping the row hands SorteioNome the cleaned label and the stored key, which reload the
        // two names.
        tocarLinha(rotulos, 0);
        Intent reabrir = proxima(listas, SorteioNome.class);
        SorteioNome reaberta = abrir(SorteioNome.class, reabrir);
        RecyclerView lista = reaberta.findViewById(R.id.listView);
        assertEquals(List.of("Ana", "Bruno"), linhas(lista));

        tocarLinha(lista, 0);
        Dialog editar = dialogo();
        ((TextInputEditText) editar.findViewById(R.id.campoeditarNome)).setText("Alice");
        confirmar(editar);
        // After row 0 is renamed, swiping row 1 and confirming deletes the second name. Reopening
        // the same intent reads the list back from the database, so the final check shows both
        // changes were saved.
        deslizarLinha(lista, 1);
        confirmar(dialogo());
        assertEquals(List.of("Alice"), linhas(abrir(SorteioNome.class, reabrir).findViewById(R.id.listView)));
    }

    @Test
    public void resultadosUmPorUmEEmEquipesAparecemNoHistoricoEAbremComSeusNomes() {
        entrar("davi@exemplo.com");
        // Two individual draws from two names, then one team draw from five. The shown rows are
        // captured before saving so the history screens can be compared with them.
        SortearNomes individual = NomesTest.sortearNomes(SorteioNome.LISTA_INDIVIDUAL, 2, CONTA);
        NomesTest.sortear(individual);
        NomesTest.sortear(individual);
        List<String> sorteados = linhas(individual.findViewById(R.id.list_Resultados));
        salvarResultado(individual, "Rodada");

        SortearNomes equipes = NomesTest.sortearNomes(SorteioNome.LISTA_GRUPO, 5, CONTA);
        NomesTest.sortear(equipes);
        List<String> equipe = linhas(equipes.findViewById(R.id.list_Resultados));
        salvarResultado(equipes, "Times");

        int[] opcoes = {R.id.btIndividual, R.id.btGrup};
        String[] titulos = {"Rodada\n", "Times\n"};
        List<?>[] esperados = {sorteados, equipe};
        // With i=0 the loop checks the individual history, and with i=1 the team history. Each
        // must hold exactly one entry whose label begins with its title and whose result screen
        // lists the rows captured earlier.
        for (int i = 0; i < 2; i++) {
            HistoricoNomes historico = historicoNomes(opcoes[i]);
            RecyclerView lista = historico.findViewById(R.id.historicoList);
            assertEquals(1, linhas(lista).size());
            assertTrue(linhas(lista).get(0).startsWith(titulos[i]));
            tocarLinha(lista, 0);
            ResultadoSorteioNomes resultado = abrir(ResultadoSorteioNomes.class, proxima(historico, ResultadoSorteioNomes.class));
            assertEquals(esperados[i], linhas(resultado.findViewById(R.id.listResultadoNomes)));
        }
    }

    @Test
    public void deslizarNoHistoricoApagaSoOResultadoDaquelaLinha() throws Exception {
        entrar("eva@exemplo.com");
        // Results are saved directly through DadosModel. The key read after the second save
        // belongs to R2, the entry expected to remain.
        DadosModel dados = new DadosModel();
        dados.salvarResultadoNomesIndividual(List.of("1 Ana"), "", "R1");
        dados.salvarResultadoNomesIndividual(List.of("1 Bruno"), "", "R2");
        String chaveQueFica = dados.getKey();

        HistoricoNomes historico = historicoNomes(R.id.btIndividual);
        RecyclerView lista = historico.findViewById(R.id.historicoList);
        assertEquals(2, linhas(lista).size());
        // Row 0 is R1. Swiping it must remove its key from both the list node and the data node,
        // which is checked by reading the child keys of each path.
        deslizarLinha(lista, 0);
        confirmar(dialogo());

        DatabaseReference raiz = ConfiguracaoFirebase.getDatabaseReference();
        String usuario = ConfiguracaoFirebase.getidUsuario();
        assertEquals(List.of(chaveQueFica), chaves(raiz.child("List_Dados_Individual").child(usuario).child("Resultado_Nomes_Individual")));
        assertEquals(List.of(chaveQueFica), chaves(raiz.child("Resultado_Nomes_Individual").child(usuario).child("Dados_Lista_Nomes")));
        assertEquals(1, linhas(lista).size());
        assertTrue(linhas(lista).get(0).startsWith("R2\n"));
    }

    @Test
    public void apagarOUltimoNomeDeUmaListaATiraDasListasSalvas() throws Exception {
        entrar("gil@exemplo.com");
        // Two lists, each holding one name. Row 0 of RecuperarLista is then Amigos, the first one
        // saved.
        for (String grupo : new String[]{"Amigos", "Primos"}) {
            DadosModel dados = new DadosModel();
            dados.setGrupo(grupo);
            dados.salvarListaNomes(List.of(grupo + " 1"));
        }
        RecuperarLista listas = abrir(RecuperarLista.class, intent(RecuperarLista.class, CONTA));
        tocarLinha(listas.findViewById(R.id.listRecuperar), 0);
        RecyclerView lista = abrir(SorteioNome.class, proxima(listas, SorteioNome.class)).findViewById(R.id.listView);
        assertEquals(List.of("Amigos 1"), linhas(lista));
        // Deleting the only name in Amigos must also drop Amigos from the saved lists, so only
        // Primos is left when the screen reopens.
        deslizarLinha(lista, 0);
        confirmar(dialogo());

        List<String> restam = linhas(abrir(RecuperarLista.class, intent(RecuperarLista.class, CONTA)).findViewById(R.id.listRecuperar));
        assertEquals(1, restam.size());
        assertTrue(restam.get(0).startsWith("Primos\n"));
    }

    @Test
    public void historicoDeNumerosSegueOBancoEDeixaDeOuvirAoFechar() {
        entrar("hugo@exemplo.com");
        new DadosModel().salvarResultadoNumeros(List.of(7), "", "Bingo");
        // Built with a controller so the test can destroy the activity itself and then check that
        // its listener is gone.
        ActivityController<HistoricoNumeros> controle = Robolectric.buildActivity(HistoricoNumeros.class, intent(HistoricoNumeros.class, CONTA)).setup();
        RecyclerView lista = controle.get().findViewById(R.id.listHistoricoNumero);
        assertEquals(1, linhas(lista).size());

        // Apagado em outro aparelho: a linha sai da tela
        ConfiguracaoFirebase.getDatabaseReference().child("Dados_Lista_Numeros").child(ConfiguracaoFirebase.getidUsuario()).removeValue();
        // The row disappears without reopening the screen, which shows the history follows a live
        // listener.
        assertTrue(linhas(lista).isEmpty());

        // After destroy, a new save followed by esperar(100) gives any leftover listener time to
        // fire. An adapter count that stays 0 shows the listener was removed.
        controle.destroy();
        new DadosModel().salvarResultadoNumeros(List.of(8), "", "Outro");
        esperar(100);
        assertEquals(0, lista.getAdapter().getItemCount());
    }
}
