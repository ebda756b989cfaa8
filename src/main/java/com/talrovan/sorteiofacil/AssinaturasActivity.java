/*
 * Shows the subscription products and starts a purchase when a row is tapped. onCreate builds the
 * list, the adapter and a BillingClient whose purchase listener is compraAtualizada, then
 * connects. Only a successful connection calls consultarProdutos, which asks for the monthly and
 * annual IDs from string resources and refills the shared produtos list that the adapter reads.
 * onItemClick takes the tapped row from that same list and launches the billing flow. The outcome
 * arrives in compraAtualizada, which marks the user premium in Prefs when a purchase in the update
 * is PURCHASED.
 */
package com.talrovan.sorteiofacil;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.talrovan.sorteiofacil.Adapter.AssinaturasAdapter;
import com.talrovan.sorteiofacil.Interfaces.RecyclerViewInterface;
import com.talrovan.sorteiofacil.Utilies.Prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Lista as assinaturas (mensal e anual) e, num toque, pede a compra. Só uma compra paga torna o
 * usuário premium.
 */
public class AssinaturasActivity extends AppCompatActivity implements RecyclerViewInterface {

    /**
     * Given to the adapter once in onCreate and never reassigned. It is refilled in place, and the
     * row positions passed to onItemClick index into it.
     */
    private final List<ProductDetails> produtos = new ArrayList<>();
    private AssinaturasAdapter adapter;
    private BillingClient billingClient;
    private Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assinaturas);

        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.assinaturas);

        prefs = new Prefs(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AssinaturasAdapter(this, produtos, this);
        recyclerView.setAdapter(adapter);

        // The purchase listener is set at build time, before startConnection, so every flow
        // launched later reports to compraAtualizada. A pending purchase is allowed but does not
        // count as paid there.
        billingClient = BillingClient.newBuilder(this).setListener(this::compraAtualizada).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Products are queried only after setup returns OK. On any other code the list
                // stays empty and there is no row to tap.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    consultarProdutos();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void consultarProdutos() {
        List<QueryProductDetailsParams.Product> lista = new ArrayList<>();
        // Two product IDs, monthly then annual. The rows follow the order in which the result list
        // comes back.
        for (String id : Arrays.asList(getString(R.string.sub_mensal), getString(R.string.sub_anual))) {
            lista.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id)
                    .setProductType(BillingClient.ProductType.SUBS).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(lista).build(),
                (billingResult, detalhes) -> runOnUiThread(() -> {
                    produtos.clear();
                    produtos.addAll(detalhes);
                    adapter.notifyDataSetChanged();
                }));
    }

    @Override
    public void onItemClick(int position) {
        // The first subscription offer of the tapped product is the one bought. For example, row 1
        // buys the annual product's first offer when the results come back in request order.
        ProductDetails produto = produtos.get(position);
        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(produto)
                .setOfferToken(produto.getSubscriptionOfferDetails().get(0).getOfferToken())
                .build();
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params)).build());
    }

    /**
     * The first PURCHASED entry sets premium to 1, shows the subscriber toast and returns, so
     * later entries are not examined. Every other outcome falls through to the sem_sub toast: a
     * non-OK code, a null list, or only pending purchases.
     */
    private void compraAtualizada(BillingResult billingResult, List<Purchase> compras) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && compras != null) {
            for (Purchase compra : compras) {
                if (compra.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    prefs.setPremium(1);
                    Toast.makeText(this, getString(R.string.description_became_subscriber), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        Toast.makeText(this, getString(R.string.sem_sub), Toast.LENGTH_SHORT).show();
    }
}
