// Stand-in (stubs/): substitui a Play Billing Library, que os registros não servem. Os produtos vêm
// de uma pequena tabela própria, e toda compra volta sem pagamento (PENDING); só a chamada de um
// teste a simularPagamento(true) faz a compra voltar paga.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    /** Tabela de produtos deste stand-in: id do produto -> nome e preço. */
    private static final Map<String, String[]> TABELA = new LinkedHashMap<>();
    static {
        TABELA.put("assinatura_mensal", new String[]{"Assinatura mensal", "R$ 4,90"});
        TABELA.put("assinatura_anual", new String[]{"Assinatura anual", "R$ 39,90"});
    }

    private static boolean pagamentoSimulado = false;

    private final PurchasesUpdatedListener listener;
    private final Handler principal = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Só para testes: faz as próximas compras voltarem pagas. */
    public static void simularPagamento(boolean pago) {
        pagamentoSimulado = pago;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Always reports OK on the main thread without reaching any service, and never calls
        // onBillingServiceDisconnected; the library can report failure codes.
        principal.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> encontrados = new ArrayList<>();
        for (QueryProductDetailsParams.Product produto : params.produtos) {
            String[] dados = TABELA.get(produto.id);
            if (dados != null && ProductType.SUBS.equals(produto.tipo)) {
                encontrados.add(new ProductDetails(produto.id, dados[0], dados[1]));
            }
        }
        principal.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), encontrados));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> compras = new ArrayList<>();
        for (int i = 0; i < params.produtos.size(); i++) {
            // No purchase screen opens and the activity is ignored: the listener gets one Purchase
            // per product right away, where the library waits for the user.
            compras.add(new Purchase(pagamentoSimulado ? Purchase.PurchaseState.PURCHASED : Purchase.PurchaseState.PENDING));
        }
        principal.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), compras));
        return new BillingResult(BillingResponseCode.OK);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // A missing listener is accepted here; the library's build() throws when none is set.
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
    }
}
