/*
 * Exercises the games: magic ball, coin flip, bottle spin and dice. Each test opens the screen
 * with the TesteBase helpers, taps, and advances the main looper past the game's delay. It then
 * checks which drawable resource an ImageView shows, read through the Robolectric shadow by
 * imagem, so the comparisons use R.drawable ids and not pixels.
 */
package com.talrovan.sorteiofacil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Bola mágica, cara ou coroa, garrafa e dados. */
public class JogosTest extends TesteBase {

    private static int imagem(ImageView view) {
        // getCreatedFromResId gives the resource id the drawable was inflated from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bolaMagicaPensa5sEMostraUmaDasQuatroRespostas() {
        BolaMagica tela = abrir(BolaMagica.class, intent(BolaMagica.class, null));
        // The language resource is checked first because the expected answer images below are the
        // ballbr ones.
        assertEquals("b", tela.getString(R.string.ball_language));
        View perguntar = tela.findViewById(R.id.askButton);
        clicar(perguntar);
        // The button stays disabled during the 5 s thinking period, so a second question cannot
        // start.
        assertFalse(perguntar.isEnabled());
        esperar(5000);
        assertTrue(perguntar.isEnabled());
        List<Integer> respostas = List.of(R.drawable.ballbr2, R.drawable.ballbr3, R.drawable.ballbr4, R.drawable.ballbr5);
        assertTrue(respostas.contains(imagem(tela.findViewById(R.id.image_eightBall))));
    }

    @Test
    public void voltarDeUmJogoAbreOInicioEFechaOJogo() {
        // For each game, back must start the start screen carrying the same account and must also
        // finish the game.
        for (Class<? extends Activity> jogo : List.of(BolaMagica.class, CaraouCoroa.class, JogodeDados.class)) {
            Activity tela = abrir(jogo, intent(jogo, TelaPrincipal.CONTA_USUARIO));
            tela.onBackPressed();
            assertEquals(TelaPrincipal.CONTA_USUARIO, proxima(tela, TelaPrincipal.class).getStringExtra(TelaPrincipal.VERIFICAR_CONTA));
            assertTrue(jogo.getSimpleName() + " ficou aberta", tela.isFinishing());
        }
    }

    @Test
    public void moedaCaiEmCaraOuCoroaAoFimDoPulo() {
        CaraouCoroa tela = abrir(CaraouCoroa.class, intent(CaraouCoroa.class, null));
        ImageView moeda = tela.findViewById(R.id.coin_image_view);
        Set<Integer> lados = new HashSet<>();
        // Thirty flips make seeing only one side very unlikely, so the set equality shows that
        // both faces occur and that no other image ever appears.
        for (int i = 0; i < 30; i++) {
            clicar(moeda);
            esperar(2000);
            lados.add(imagem(moeda));
        }
        assertEquals(Set.of(R.drawable.cara, R.drawable.coroa2), lados);
    }

    @Test
    public void garrafaGiraDoUltimoAnguloAteUmNovo() throws Exception {
        JogodaGarrafa tela = abrir(JogodaGarrafa.class, intent(JogodaGarrafa.class, null));
        ImageView garrafa = tela.findViewById(R.id.imgGarrafa);
        // RotateAnimation has no getters for its start and end angles, so they are read by
        // reflection.
        Field de = RotateAnimation.class.getDeclaredField("mFromDegrees");
        Field ate = RotateAnimation.class.getDeclaredField("mToDegrees");
        de.setAccessible(true);
        ate.setAccessible(true);
        float ultimo = 0;
        for (int i = 0; i < 5; i++) {
            clicar(garrafa);
            RotateAnimation giro = (RotateAnimation) garrafa.getAnimation();
            // Each spin must start from the angle where the previous one ended; the first one
            // starts at 0.
            assertEquals(ultimo, de.getFloat(giro), 0f);
            ultimo = ate.getFloat(giro);
            // The end angle must lie in [0, 1800), that is, at most five full turns.
            assertTrue(ultimo >= 0 && ultimo < 1800);
            // The 600 ms wait lets the spin finish before the next tap.
            esperar(600);
        }
    }

    @Test
    public void tipoDeDadosSoAbreComUmaEscolha() {
        TipodeDados tela = abrir(TipodeDados.class, intent(TipodeDados.class, TelaPrincipal.CONTA_USUARIO));
        clicar(tela.findViewById(R.id.btEscolhido));
        // With no card selected, the confirm button starts nothing.
        assertNull(shadowOf(tela).getNextStartedActivity());
        int[] cards = {R.id.cardDice1, R.id.cardDice2, R.id.cardDice3};
        for (int i = 0; i < 3; i++) {
            clicar(tela.findViewById(cards[i]));
            clicar(tela.findViewById(R.id.btEscolhido));
            // Card i sends i + 1 as the dados extra, and its background becomes the select_focus
            // highlight.
            assertEquals(i + 1, proxima(tela, JogodeDados.class).getIntExtra("dados", 0));
            assertEquals(R.drawable.select_focus, shadowOf(tela.findViewById(cards[i]).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void jogoDeDadosMostraEssesDadosERolaDe1A6() {
        List<Integer> faces = List.of(R.drawable.d1, R.drawable.d2, R.drawable.d3, R.drawable.d4, R.drawable.d5, R.drawable.d6);
        int[] ids = {R.id.die1, R.id.die2, R.id.die3};
        for (int quantidade = 1; quantidade <= 3; quantidade++) {
            JogodeDados tela = abrir(JogodeDados.class, intent(JogodeDados.class, null).putExtra("dados", quantidade));
            Set<Integer> vistas = new HashSet<>();
            // Forty rolls make every face from 1 to 6 very likely to appear, so the size-6 check
            // covers the whole range.
            for (int vez = 0; vez < 40; vez++) {
                clicar(tela.findViewById(R.id.diceContainer));
                for (int d = 0; d < quantidade; d++) {
                    int face = imagem(tela.findViewById(ids[d]));
                    assertTrue(faces.contains(face));
                    vistas.add(face);
                }
            }
            assertEquals(6, vistas.size());
            for (int d = 0; d < 3; d++) {
                // Dice beyond the requested count must be GONE, not merely invisible.
                assertEquals(d < quantidade ? View.VISIBLE : View.GONE, tela.findViewById(ids[d]).getVisibility());
            }
        }
    }
}
