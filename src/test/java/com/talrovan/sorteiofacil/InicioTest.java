/*
 * Covers the start screen, login and the number-draw history, using the TesteBase helpers to open
 * screens, tap, type and advance the main looper. One test checks that every generated R field
 * matches the identifier the runtime resolves for the same name. Another taps each start-screen
 * card and checks that the account extra travels along. A third walks a guest from the history
 * menu through login validation, and the last saves a drawn number under a title, finds it in
 * history, reopens it and deletes it by swipe.
 */
package com.talrovan.sorteiofacil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/** Início, login, e um resultado de números salvo que volta pelo histórico. */
public class InicioTest extends TesteBase {

    @Test
    public void cadaRecursoDoAppTemOIdDoRJava() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int conferidos = 0;
        for (Class<?> tipo : R.class.getDeclaredClasses()) {
            for (Field campo : tipo.getDeclaredFields()) {
                // Style names use dots in resources but underscores in R fields, so the name is
                // converted back before the lookup.
                String nome = tipo.getSimpleName().equals("style") ? campo.getName().replace('_', '.') : campo.getName();
                int id = res.getIdentifier(nome, tipo.getSimpleName(), RuntimeEnvironment.getApplication().getPackageName());
                // A zero id means the name is not a resource of this package, so the field is
                // skipped instead of compared.
                if (id != 0) {
                    assertEquals(campo.toString(), campo.getInt(null), id);
                    conferidos++;
                }
            }
        }
        // The threshold keeps the test from passing vacuously if the lookup never finds anything.
        assertTrue("recursos conferidos: " + conferidos, conferidos > 200);
    }

    @Test
    public void cadaCardAbreSuaTelaComAConta() {
        TelaPrincipal tela = abrir(TelaPrincipal.class, intent(TelaPrincipal.class, TelaPrincipal.CONTA_USUARIO));
        // cards and telas are parallel arrays: the card at index i must open the activity at index
        // i.
        int[] cards = {R.id.cardNumeros, R.id.cardNome, R.id.cardDados, R.id.cardBolaMagica, R.id.cardCaraouCoroa, R.id.cardGarrafa};
        Class<?>[] telas = {IntervaloActivity.class, SorteioNome.class, TipodeDados.class, BolaMagica.class, CaraouCoroa.class, JogodaGarrafa.class};
        for (int i = 0; i < cards.length; i++) {
            clicar(tela.findViewById(cards[i]));
            // proxima consumes the started intent, so each iteration checks only what the last
            // click opened.
            assertEquals(TelaPrincipal.CONTA_USUARIO, proxima(tela, telas[i]).getStringExtra(TelaPrincipal.VERIFICAR_CONTA));
        }
        shadowOf(tela).clickMenuItem(R.id.assinaturas);
        proxima(tela, AssinaturasActivity.class);
    }

    @Test
    public void convidadoQuePedeOHistoricoEntraETelaPrincipalVoltaLogado() {
        // A null account makes the screen act as a guest, which is why asking for history shows a
        // login prompt.
        IntervaloActivity intervalo = abrir(IntervaloActivity.class, intent(IntervaloActivity.class, null));
        shadowOf(intervalo).clickMenuItem(R.id.list_historico);
        Dialog pergunta = dialogo();
        assertTrue(((TextView) pergunta.findViewById(android.R.id.message)).getText().toString()
                .startsWith(intervalo.getString(R.string.login_to_access_history)));
        // Confirming must start LoginActivity, and that very intent is used to build the login
        // screen.
        confirmar(pergunta);

        LoginActivity login = abrir(LoginActivity.class, proxima(intervalo, LoginActivity.class));
        // The order checked below is: an empty e-mail first, then an empty password, then a
        // password shorter than six characters reported by toast.
        clicar(login.findViewById(R.id.btEntrar));
        assertEquals(login.getString(R.string.required_field), ((EditText) login.findViewById(R.id.editEmail)).getError().toString());
        digitar(login, R.id.editEmail, "ana@exemplo.com");
        clicar(login.findViewById(R.id.btEntrar));
        assertEquals(login.getString(R.string.required_field), ((EditText) login.findViewById(R.id.editSenha)).getError().toString());
        digitar(login, R.id.editSenha, "123");
        clicar(login.findViewById(R.id.btEntrar));
        assertTrue(toast(), toast().contains("6 caracteres"));

        clicar(login.findViewById(R.id.esqueceu_a_senha));
        proxima(login, EsqueciSenha.class);

        // The e-mail typed earlier stays in its field, so only the password has to reach six
        // characters for login to proceed.
        digitar(login, R.id.editSenha, "123456");
        clicar(login.findViewById(R.id.btEntrar));
        Intent inicio = proxima(login, TelaPrincipal.class);
        assertEquals(TelaPrincipal.CONTA_USUARIO, inicio.getStringExtra(TelaPrincipal.VERIFICAR_CONTA));
        // Login finishes itself after opening the start screen.
        assertTrue(login.isFinishing());
    }

    /**
     * The advancing clock shadow gives each save a distinct time label, and the Help package is
     * instrumented so the shadow can replace DateCustom there.
     */
    @Test
    @Config(shadows = TesteBase.RelogioQueAnda.class, instrumentedPackages = "com.talrovan.sorteiofacil.Help")
    public void resultadoDeNumerosSalvoApareceNoHistoricoEAbreComSeusNumeros() throws Exception {
        // Signing in first gives a real account, so the save is accepted instead of sending the
        // user to login the way a guest save does.
        entrar("bia@exemplo.com");
        String conta = TelaPrincipal.CONTA_USUARIO;
        MainActivity sorteio = abrir(MainActivity.class, intent(MainActivity.class, conta).putExtra("chaveMin", 1).putExtra("chaveMax", 60));
        clicar(sorteio.findViewById(R.id.btnSortear));
        // The draw completes after a 3 s delay, so the looper must advance before the result is
        // read.
        esperar(3000);
        String numero = ((TextView) sorteio.findViewById(R.id.result)).getText().toString();

        // Menu item 0 is the save action; the first dialog's button leads to a second dialog
        // asking for the group title.
        shadowOf(sorteio).clickMenuItem(0);
        clicar(dialogo().findViewById(R.id.btSalvaralert));
        Dialog titulo = dialogo();
        ((EditText) titulo.findViewById(R.id.editGrupo)).setText("Bingo");
        confirmar(titulo);
        assertEquals(sorteio.getString(R.string.saved_successfully), toast());

        IntervaloActivity intervalo = abrir(IntervaloActivity.class, intent(IntervaloActivity.class, conta));
        shadowOf(intervalo).clickMenuItem(R.id.list_historico);
        HistoricoNumeros historico = abrir(HistoricoNumeros.class, proxima(intervalo, HistoricoNumeros.class));
        RecyclerView lista = historico.findViewById(R.id.listHistoricoNumero);
        List<String> linhas = linhas(lista);
        assertEquals(1, linhas.size());
        // A history row starts with the saved title followed by a newline.
        assertTrue(linhas.get(0), linhas.get(0).startsWith("Bingo\n"));

        tocarLinha(lista, 0);
        ResultadoSorteioNumeros resultado = abrir(ResultadoSorteioNumeros.class, proxima(historico, ResultadoSorteioNumeros.class));
        // The reopened result must list exactly the one number drawn earlier.
        assertEquals(List.of(numero), linhas(resultado.findViewById(R.id.listResult)));

        // After the swipe is confirmed, a fresh history screen is opened to prove the deletion
        // reached storage and not only the adapter.
        deslizarLinha(lista, 0);
        confirmar(dialogo());
        assertTrue(linhas(abrir(HistoricoNumeros.class, intent(HistoricoNumeros.class, conta))
                .findViewById(R.id.listHistoricoNumero)).isEmpty());
    }
}
