/*
 * Tests name-list editing in SorteioNome and the name draws in SortearNomes. The helpers add names
 * by typing into one field and tapping add, and they open SortearNomes directly with the five
 * fixed names plus a mode and a count. sortear taps draw and waits out the 3 s delay. The tests
 * cover adding, editing and swipe-deleting names, the limits of the count sheet, one-by-one draws
 * without repeats, team splitting, and the monthly draw limit shared with number draws.
 */
package com.talrovan.sorteiofacil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.talrovan.sorteiofacil.Help.SharedPrefManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Lista de nomes (SorteioNome) e o sorteio de nomes (SortearNomes). */
public class NomesTest extends TesteBase {

    /**
     * Five names let both the single and the team draws run out of names within a few taps.
     */
    private static final List<String> NOMES = Arrays.asList("Ana", "Bruno", "Carla", "Davi", "Eva");

    static void adicionar(SorteioNome tela, String... nomes) {
        for (String nome : nomes) {
            // Each name overwrites the text left in the field before it is added, since the same
            // field is reused.
            digitar(tela, R.id.quantidadeEdit, nome);
            clicar(tela.findViewById(R.id.floatAdd));
        }
    }

    static SortearNomes sortearNomes(String opcao, int quantidade, String conta) {
        // The quantity is sent as a String extra, the same form the sheet test expects SorteioNome
        // to send.
        return abrir(SortearNomes.class, intent(SortearNomes.class, conta)
                .putStringArrayListExtra("dadoRecuperados", new ArrayList<>(NOMES))
                .putExtra(SorteioNome.OPCAO_SELECIONADA, opcao)
                .putExtra("Quantidade", String.valueOf(quantidade)));
    }

    /** Toca o botão de sortear e espera os 3 s; na espera o botão não aceita outro toque. */
    static void sortear(SortearNomes tela) {
        clicar(tela.findViewById(R.id.flSortear));
        // Checked right after the click, before the delay elapses.
        assertFalse("botão desligado durante a espera", tela.findViewById(R.id.flSortear).isEnabled());
        esperar(3000);
    }

    @Test
    public void listaAdicionaRecusaVazioEditaEExclui() throws Exception {
        SorteioNome tela = abrir(SorteioNome.class, intent(SorteioNome.class, null));
        RecyclerView lista = tela.findViewById(R.id.listView);

        // Tapping add with an empty field only toasts required_field and adds nothing.
        clicar(tela.findViewById(R.id.floatAdd));
        assertEquals(tela.getString(R.string.required_field), toast());
        adicionar(tela, "Ana", "Bruno", "Carla");
        assertEquals(List.of("Ana", "Bruno", "Carla"), linhas(lista));

        // Tapping a row opens an edit dialog prefilled with that name; confirming replaces the
        // name in place.
        tocarLinha(lista, 1);
        Dialog editar = dialogo();
        TextInputEditText campo = editar.findViewById(R.id.campoeditarNome);
        assertEquals("Bruno", campo.getText().toString());
        campo.setText("Beto");
        confirmar(editar);
        assertEquals(List.of("Ana", "Beto", "Carla"), linhas(lista));

        // Swiping row 0 asks for confirmation, then removes the row and toasts the removed name
        // followed by the deleted text.
        deslizarLinha(lista, 0);
        confirmar(dialogo());
        assertEquals(List.of("Beto", "Carla"), linhas(lista));
        assertEquals("Ana " + tela.getString(R.string.deleted), toast());
    }

    @Test
    public void contagemDaFolhaFicaEntre1E999ENaoPassaDaLista() {
        SorteioNome tela = abrir(SorteioNome.class, intent(SorteioNome.class, null));
        // With an empty list, save only toasts empty_list and opens no sheet.
        clicar(tela.findViewById(R.id.btSalvar));
        assertEquals(tela.getString(R.string.empty_list), toast());
        adicionar(tela, "Ana", "Bruno");
        clicar(tela.findViewById(R.id.btSalvar));
        Dialog folha = dialogo();
        assertTrue(folha instanceof BottomSheetDialog && folha.isShowing());
        TextView quantidade = folha.findViewById(R.id.editQuantidade);
        // Decrement is disabled at the starting value of 1.
        assertFalse(folha.findViewById(R.id.btDiminuir).isEnabled());

        // 101 taps of +10 would go past 1000, so reading 999 proves the upper clamp, after which
        // +1 is disabled.
        for (int i = 0; i < 101; i++) clicar(folha.findViewById(R.id.btAumentar10));
        assertEquals("999", quantidade.getText().toString());
        assertFalse(folha.findViewById(R.id.btAumentar).isEnabled());
        // In the same way, 101 taps of -10 clamp at 1.
        for (int i = 0; i < 101; i++) clicar(folha.findViewById(R.id.btDiminuir10));
        assertEquals("1", quantidade.getText().toString());

        // A count of 3 with only two names: the individual draw is refused with value_between and
        // nothing opens.
        clicar(folha.findViewById(R.id.btAumentar));
        clicar(folha.findViewById(R.id.btAumentar));
        clicar(folha.findViewById(R.id.btIndividual));
        assertEquals(tela.getString(R.string.value_between), toast());
        assertNull(shadowOf(tela).getNextStartedActivity());

        // Back at 2, the group draw opens SortearNomes with the mode, the count "2" and the names
        // in their list order.
        clicar(folha.findViewById(R.id.btDiminuir));
        clicar(folha.findViewById(R.id.btGrup));
        Intent sorteio = proxima(tela, SortearNomes.class);
        assertEquals(SorteioNome.LISTA_GRUPO, sorteio.getStringExtra(SorteioNome.OPCAO_SELECIONADA));
        assertEquals("2", sorteio.getStringExtra("Quantidade"));
        assertEquals(List.of("Ana", "Bruno"), sorteio.getStringArrayListExtra("dadoRecuperados"));
    }

    @Test
    public void umPorUmSorteiaAQuantidadeSemRepetirEDepoisAvisa() {
        // A count of 3 over five names: each draw adds a row "n name" numbered from 1, and no name
        // repeats.
        SortearNomes tela = sortearNomes(SorteioNome.LISTA_INDIVIDUAL, 3, null);
        Set<String> sorteados = new HashSet<>();
        for (int i = 1; i <= 3; i++) {
            sortear(tela);
            List<String> linhas = linhas(tela.findViewById(R.id.list_Resultados));
            assertEquals(i, linhas.size());
            String[] linha = linhas.get(i - 1).split(" ", 2);
            assertEquals(String.valueOf(i), linha[0]);
            assertTrue(NOMES.contains(linha[1]));
            assertTrue("repetiu", sorteados.add(linha[1]));
        }
        // Once the requested count is reached, the button stays disabled and there_are_no_names is
        // toasted.
        assertEquals(tela.getString(R.string.there_are_no_names), toast());
        assertFalse(tela.findViewById(R.id.flSortear).isEnabled());
    }

    @Test
    public void equipesDeNAUltimaMenor() {
        // Teams of 2 over five names give 5 = 2 + 2 + 1, so three draws yield rows "Equipe k: a;
        // b" with sizes 2, 2 and 1.
        SortearNomes tela = sortearNomes(SorteioNome.LISTA_GRUPO, 2, null);
        for (int i = 0; i < 3; i++) sortear(tela);
        List<String> equipes = linhas(tela.findViewById(R.id.list_Resultados));
        assertEquals(3, equipes.size());
        List<String> todos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            String[] partes = equipes.get(i).split(": ", 2);
            assertEquals("Equipe " + (i + 1), partes[0]);
            List<String> membros = Arrays.asList(partes[1].split("; "));
            assertEquals(i < 2 ? 2 : 1, membros.size());
            todos.addAll(membros);
        }
        // The set and the count together prove that every name is placed once and none twice.
        assertEquals(new HashSet<>(NOMES), new HashSet<>(todos));
        assertEquals(5, todos.size());
        assertFalse(tela.findViewById(R.id.flSortear).isEnabled());
        assertEquals(tela.getString(R.string.there_are_no_names), toast());
    }

    @Test
    public void limiteMensalTambemValeParaNomes() {
        SharedPrefManager contador = new SharedPrefManager(RuntimeEnvironment.getApplication());
        // Storing the current month keeps the counter from resetting, so a count of 600 is already
        // at the limit.
        contador.setMonth(Calendar.getInstance().get(Calendar.MONTH));
        contador.saveDrawCount(600);
        SortearNomes tela = sortearNomes(SorteioNome.LISTA_GRUPO, 2, null);
        clicar(tela.findViewById(R.id.flSortear));
        esperar(3000);
        // The name draw shares the counter with number draws, so it is refused and the result list
        // stays empty.
        assertTrue(toast().startsWith("Você atingiu o limite"));
        assertTrue(linhas(tela.findViewById(R.id.list_Resultados)).isEmpty());
    }
}
