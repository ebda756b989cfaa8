/*
 * Shared Robolectric base for the app's UI tests. Each test starts with the Firebase database
 * emptied, and static helpers open activities through the full lifecycle, tap, type, and read
 * toasts, dialogs and list rows. They also advance the paused main looper so posted timers run.
 * Most helpers wait 100 ms after acting so callers can assert right away; longer delays inside the
 * app need an explicit esperar.
 */
package com.talrovan.sorteiofacil;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.talrovan.sorteiofacil.Help.ConfiguracaoFirebase;
import com.talrovan.sorteiofacil.Help.DateCustom;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Ajudas dos testes: abrir telas como o app as abre, tocar, digitar, esperar os timers. */
@RunWith(RobolectricTestRunner.class)
public abstract class TesteBase {

    /**
     * Um relógio que passa um segundo a cada leitura: o caminho salvo e o rótulo que as telas usam
     * para reabri-lo só combinam se cada salvar lê a hora uma vez.
     */
    @Implements(DateCustom.class)
    public static class RelogioQueAnda {
        /**
         * The counter is static, so the seconds keep rising across calls and tests; modulo 60
         * keeps the field at two digits.
         */
        private static int segundos;

        @Implementation
        public static String dataAtual() {
            // Because of the post-increment every call returns the next second, so two reads
            // within one save would produce different labels.
            return String.format("16/12/2026 06:03:%02d", segundos++ % 60);
        }
    }

    @Before
    public void bancoVazio() {
        // Clearing the whole database before each test keeps one test's records out of another;
        // esperar(0) then runs the main-thread work that is already queued.
        ConfiguracaoFirebase.getDatabaseReference().removeValue();
        esperar(0);
    }

    static void esperar(long ms) {
        // Under the paused looper, time moves only here: idleFor runs every task due within the
        // given milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void entrar(String email) {
        // The sign-in result is not awaited, and every test account uses the same fixed password.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "senha123");
    }

    static Intent intent(Class<?> tela, String conta) {
        // A null account is allowed, and it puts the screens on their guest path.
        return new Intent(RuntimeEnvironment.getApplication(), tela).putExtra(TelaPrincipal.VERIFICAR_CONTA, conta);
    }

    static <T extends Activity> T abrir(Class<T> tela, Intent intent) {
        // setup drives create, start, post-create, resume and visible; the 100 ms wait then runs
        // work the screen posts as it starts.
        T activity = Robolectric.buildActivity(tela, intent).setup().get();
        esperar(100);
        return activity;
    }

    /** A próxima tela que a atividade abriu, conferindo a classe. */
    static Intent proxima(Activity activity, Class<?> esperada) {
        // getNextStartedActivity removes the intent it returns, so calling it again checks the
        // next start.
        Intent aberta = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nenhuma tela aberta", aberta);
        org.junit.Assert.assertEquals(esperada.getName(), aberta.getComponent().getClassName());
        return aberta;
    }

    static void clicar(View view) {
        view.performClick();
        esperar(100);
    }

    static void digitar(Activity activity, int id, String texto) {
        ((EditText) activity.findViewById(id)).setText(texto);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialogo() {
        return ShadowDialog.getLatestDialog();
    }

    /** Toca o botão (DialogInterface.BUTTON_POSITIVE ou _NEGATIVE) de um AlertDialog. */
    static void botao(Dialog dialogo, int qual) {
        // The dialog must be an AppCompat or a platform AlertDialog; any other Dialog type fails
        // the cast.
        Button botao = dialogo instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialogo).getButton(qual)
                : ((android.app.AlertDialog) dialogo).getButton(qual);
        // O painel do diálogo é branco: um rótulo branco não se vê.
        assertNotEquals("rótulo branco: " + botao.getText(), Color.WHITE, botao.getCurrentTextColor());
        clicar(botao);
    }

    static void confirmar(Dialog dialogo) {
        botao(dialogo, DialogInterface.BUTTON_POSITIVE);
    }

    /** Os textos das linhas mostradas pela lista. */
    static List<String> linhas(RecyclerView lista) {
        // Rows come from the child views the RecyclerView has laid out, so only on-screen rows are
        // returned; a row that is a layout contributes the text of its first child.
        esperar(100);
        List<String> textos = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) {
            View linha = lista.getChildAt(i);
            textos.add(linha instanceof TextView ? ((TextView) linha).getText().toString()
                    : ((TextView) ((ViewGroup) linha).getChildAt(0)).getText().toString());
        }
        return textos;
    }

    /** Um toque do dedo (descer e subir) sobre a linha. */
    static void tocarLinha(RecyclerView lista, int posicao) {
        esperar(100);
        View linha = lista.getLayoutManager().findViewByPosition(posicao);
        // The centre of the row in list coordinates, where the touch is delivered.
        float x = linha.getLeft() + linha.getWidth() / 2f, y = linha.getTop() + linha.getHeight() / 2f;
        long agora = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap rather than a drag or a long
        // press.
        lista.dispatchTouchEvent(MotionEvent.obtain(agora, agora, MotionEvent.ACTION_DOWN, x, y, 0));
        lista.dispatchTouchEvent(MotionEvent.obtain(agora, agora + 50, MotionEvent.ACTION_UP, x, y, 0));
        esperar(100);
    }

    /** Desliza a linha para o lado: entrega o gesto ao ItemTouchHelper que a tela ligou à lista. */
    static void deslizarLinha(RecyclerView lista, int posicao) throws Exception {
        esperar(100);
        // Assumes the screen attached its ItemTouchHelper as the list's first item decoration.
        ItemTouchHelper helper = (ItemTouchHelper) lista.getItemDecorationAt(0);
        // The helper exposes no accessor for its callback, so the field is read by reflection and
        // onSwiped is called directly instead of simulating a drag.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper))
                .onSwiped(lista.findViewHolderForAdapterPosition(posicao), ItemTouchHelper.LEFT);
        // Lets the confirmation dialog or list update posted by the swipe handler run.
        esperar(100);
    }
}
