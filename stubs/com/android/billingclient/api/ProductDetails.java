// Stand-in (stubs/): produto da Play Billing Library, com uma oferta de uma fase de preço.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class ProductDetails {

    private final String nome;
    private final List<SubscriptionOfferDetails> ofertas;

    ProductDetails(String id, String nome, String preco) {
        this.nome = nome;
        // Every product gets exactly one offer with one price phase, and its token is the product
        // id plus a fixed suffix; the library returns opaque tokens and may list several offers
        // and phases.
        this.ofertas = Collections.singletonList(new SubscriptionOfferDetails(id + ":oferta", preco));
    }

    public String getName() {
        return nome;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return ofertas;
    }

    public static class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases fases;

        SubscriptionOfferDetails(String offerToken, String preco) {
            this.offerToken = offerToken;
            this.fases = new PricingPhases(Collections.singletonList(new PricingPhase(preco)));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return fases;
        }
    }

    public static class PricingPhases {
        private final List<PricingPhase> lista;

        PricingPhases(List<PricingPhase> lista) {
            this.lista = lista;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return lista;
        }
    }

    public static class PricingPhase {
        private final String precoFormatado;

        PricingPhase(String precoFormatado) {
            this.precoFormatado = precoFormatado;
        }

        public String getFormattedPrice() {
            return precoFormatado;
        }
    }
}
