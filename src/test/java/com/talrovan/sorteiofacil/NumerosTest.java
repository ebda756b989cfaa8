/*
 * Covers the number-draw path. IntervaloActivity validates a start and an end value and opens
 * MainActivity with them as the int extras chaveMin and chaveMax. MainActivity shows a progress
 * bar and draws after a 3 s delay. The tests check the range, the no-repeat option, saving as a
 * guest, and the monthly count kept by SharedPrefManager, which blocks draws at 600 unless Prefs
 * marks the user premium and which resets when the stored month differs from the current one.
 */
package com.talrovan.sorteiofacil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovan.sorteiofacil.Help.SharedPrefManager;
import com.talrovan.sorteiofacil.Utilies.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/** Sorteio de números: IntervaloActivity -> MainActivity, e o limite mensal. */
public class NumerosTest extends TesteBase {

    private static MainActivity sorteio(int min, int max, String conta) {
        // Opens MainActivity directly with the range extras, skipping the interval screen.
        return abrir(MainActivity.class, intent(MainActivity.class, conta).putExtra("chaveMin", min).putExtra("chaveMax", max));
    }

    /** Toca Sortear e espera os 3 s; devolve o número mostrado. */
    private static String sortear(MainActivity tela) {
        View botao = tela.findViewById(R.id.btnSortear);
        clicar(botao);
        assertFalse("botão desligado durante a espera", botao.isEnabled());
        assertEquals(View.VISIBLE, tela.findViewById(R.id.prgBar).getVisibility());
        esperar(3000);
        return ((TextView) tela.findViewById(R.id.result)).getText().toString();
    }

    @Test
    public void intervaloRecusaCampoVazioEFimQueNaoPassaDoInicio() {
        IntervaloActivity tela = abrir(IntervaloActivity.class, intent(IntervaloActivity.class, null));
        View salvar = tela.findViewById(R.id.btnSalvar);
        String obrigatorio = tela.getString(R.string.required_field);

        clicar(salvar);
        assertEquals(obrigatorio, ((EditText) tela.findViewById(R.id.edtDe)).getError().toString());
        digitar(tela, R.id.edtDe, "5");
        clicar(salvar);
        assertEquals(obrigatorio, ((EditText) tela.findViewById(R.id.edtAte)).getError().toString());
        // An end equal to the start, below it, or beyond int range each toasts value_field and
        // opens nothing.
        for (String fim : new String[]{"5", "3", "99999999999"}) {
            digitar(tela, R.id.edtAte, fim);
            clicar(salvar);
            assertEquals(tela.getString(R.string.value_field), toast());
            assertNull(shadowOf(tela).getNextStartedActivity());
        }

        digitar(tela, R.id.edtAte, "8");
        clicar(salvar);
        Intent aberta = proxima(tela, MainActivity.class);
        assertEquals(5, aberta.getIntExtra("chaveMin", 0));
        assertEquals(8, aberta.getIntExtra("chaveMax", 0));
        // A valid interval opens MainActivity and finishes the interval screen.
        assertTrue(tela.isFinishing());
    }

    @Test
    public void sorteioComRepeticaoFicaNoIntervalo() {
        // The range 10..12 is inclusive at both ends, and each draw adds one to the monthly count,
        // so ten draws read back 10.
        MainActivity tela = sorteio(10, 12, null);
        for (int i = 0; i < 10; i++) {
            int numero = Integer.parseInt(sortear(tela));
            assertTrue(numero + " fora de 10..12", numero >= 10 && numero <= 12);
        }
        assertTrue(tela.findViewById(R.id.btnSortear).isEnabled());
        assertEquals(10, new SharedPrefManager(tela).getDrawCount());
    }

    @Test
    public void semRepeticaoNenhumNumeroVoltaEAoFimAvisa() {
        MainActivity tela = sorteio(1, 3, null);
        ((CheckBox) tela.findViewById(R.id.checkBox3)).setChecked(true);
        // With the no-repeat box checked, the range 1..3 yields each number once; after the third
        // draw a dialog shows there_are_no_numbers, and confirming it returns to the interval
        // screen.
        Set<String> sorteados = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            assertTrue("repetiu", sorteados.add(sortear(tela)));
        }
        assertEquals(Set.of("1", "2", "3"), sorteados);

        Dialog aviso = dialogo();
        assertTrue(aviso.isShowing());
        assertEquals(tela.getString(R.string.there_are_no_numbers),
                ((TextView) aviso.findViewById(android.R.id.message)).getText().toString());
        confirmar(aviso);
        proxima(tela, IntervaloActivity.class);
    }

    @Test
    public void convidadoQueSalvaEConvidadoAoLogin() {
        // When a guest taps save, the dialog's confirm button sends them to login instead of
        // saving.
        MainActivity tela = sorteio(1, 10, null);
        sortear(tela);
        shadowOf(tela).clickMenuItem(0);
        confirmar(dialogo());
        proxima(tela, LoginActivity.class);
    }

    @Test
    public void limiteDe600PorMesSoParaQuemNaoEPremium() {
        SharedPrefManager contador = new SharedPrefManager(RuntimeEnvironment.getApplication());
        contador.setMonth(Calendar.getInstance().get(Calendar.MONTH));
        // With the current month and 600 stored, a non-premium draw shows an empty result and
        // toasts the limit.
        contador.saveDrawCount(600);

        MainActivity tela = sorteio(1, 10, null);
        assertEquals("", sortear(tela));
        assertTrue(toast().startsWith("Você atingiu o limite"));

        // Marking the user premium lets the same screen draw again despite the count.
        new Prefs(tela).setPremium(1);
        assertFalse(sortear(tela).isEmpty());
    }

    @Test
    public void mesNovoZeraAContagem() {
        SharedPrefManager contador = new SharedPrefManager(RuntimeEnvironment.getApplication());
        // Adding one month modulo 12 (December wraps to January) makes the stored month differ
        // from now, so the count resets and the first draw leaves it at 1.
        contador.setMonth((Calendar.getInstance().get(Calendar.MONTH) + 1) % 12);
        contador.saveDrawCount(600);

        MainActivity tela = sorteio(1, 10, null);
        assertFalse(sortear(tela).isEmpty());
        assertEquals(1, contador.getDrawCount());
    }
}
