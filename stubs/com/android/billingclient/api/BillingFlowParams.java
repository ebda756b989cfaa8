// Stand-in (stubs/): pedido de compra da Play Billing Library.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {

    final List<ProductDetailsParams> produtos;

    private BillingFlowParams(List<ProductDetailsParams> produtos) {
        this.produtos = produtos;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<ProductDetailsParams> produtos = new ArrayList<>();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> produtos) {
            this.produtos = new ArrayList<>(produtos);
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(produtos);
        }
    }

    public static class ProductDetailsParams {
        final ProductDetails produto;

        private ProductDetailsParams(ProductDetails produto) {
            this.produto = produto;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private ProductDetails produto;

            public Builder setProductDetails(ProductDetails produto) {
                this.produto = produto;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                // The token is dropped in this stub; the library uses it to choose which offer is
                // bought.
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(produto);
            }
        }
    }
}
