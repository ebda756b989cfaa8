/*
 * Robolectric tests for password recovery, the subscriptions screen and the banner rule. They use
 * helpers inherited from TesteBase, such as abrir, clicar, digitar, toast, dialogo and proxima.
 * Each test opens the real activity and asserts on views, toasts, dialogs and Prefs.
 */
package com.talrovan.sorteiofacil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;
import com.talrovan.sorteiofacil.Utilies.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Senha esquecida, assinaturas e anúncios. */
public class ContaTest extends TesteBase {

    @Test
    public void esqueciSenhaPedeEmailValidoEVoltaAoLogin() {
        EsqueciSenha tela = abrir(EsqueciSenha.class, intent(EsqueciSenha.class, null));
        View enviar = tela.findViewById(R.id.btnEnviarEsq);
        clicar(enviar);
        // An empty email fails before any request is sent, leaving the required-field error on the
        // field.
        assertEquals(tela.getString(R.string.required_field), ((EditText) tela.findViewById(R.id.edtEmailEsq)).getError().toString());

        digitar(tela, R.id.edtEmailEsq, "sem-arroba");
        clicar(enviar);
        // A malformed email does reach the request and returns as an error toast. The progress bar
        // is hidden again afterwards.
        assertTrue(toast(), toast().startsWith("Error: "));
        assertEquals(View.GONE, tela.findViewById(R.id.progressEsq).getVisibility());

        digitar(tela, R.id.edtEmailEsq, "ana@exemplo.com");
        clicar(enviar);
        // A valid address shows a notice dialog. Only dismissing it with gotIt moves to
        // LoginActivity and finishes the recovery screen.
        Dialog aviso = dialogo();
        assertTrue(aviso.isShowing());
        clicar(aviso.findViewById(R.id.gotIt));
        proxima(tela, LoginActivity.class);
        assertTrue(tela.isFinishing());
    }

    @Test
    public void assinaturasListaOsProdutosESoCompraPagaTornaPremium() {
        AssinaturasActivity tela = abrir(AssinaturasActivity.class, intent(AssinaturasActivity.class, null));
        RecyclerView lista = tela.findViewById(R.id.recyclerview);
        // Rows come in monthly then annual order, and row 0 shows the monthly price.
        assertEquals(List.of("Assinatura mensal", "Assinatura anual"), linhas(lista));
        assertEquals("R$ 4,90", ((android.widget.TextView) lista.getChildAt(0).findViewById(R.id.price)).getText().toString());

        Prefs prefs = new Prefs(tela);
        tocarLinha(lista, 0);
        // Without a simulated payment no PURCHASED entry arrives, so premium stays 0 and the
        // sem_sub toast is shown.
        assertEquals(0, prefs.getPremium());
        assertEquals(tela.getString(R.string.sem_sub), toast());

        BillingClient.simularPagamento(true);
        // The finally block turns simularPagamento off even if the tap throws, so later tests do
        // not start in a paid state.
        try {
            tocarLinha(lista, 1);
        } finally {
            BillingClient.simularPagamento(false);
        }
        assertEquals(1, prefs.getPremium());
        assertEquals(tela.getString(R.string.description_became_subscriber), toast());
    }

    @Test
    public void bannerSoParaQuemNaoEPremiumNemTirouAnuncios() {
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        FrameLayout anuncio = abrir(CaraouCoroa.class, intent(CaraouCoroa.class, null)).findViewById(R.id.ad_view_container);
        // By default the container holds one AdView. Each later check opens a fresh screen, and
        // either removed ads or premium 1 leaves the container empty.
        assertEquals(1, anuncio.getChildCount());
        assertTrue(anuncio.getChildAt(0) instanceof AdView);

        prefs.setIsRemoveAd(true);
        assertEquals(0, ((FrameLayout) abrir(CaraouCoroa.class, intent(CaraouCoroa.class, null)).findViewById(R.id.ad_view_container)).getChildCount());
        // Ad removal is turned off first, so the last check covers premium alone.
        prefs.setIsRemoveAd(false);
        prefs.setPremium(1);
        assertEquals(0, ((FrameLayout) abrir(CaraouCoroa.class, intent(CaraouCoroa.class, null)).findViewById(R.id.ad_view_container)).getChildCount());
    }
}
