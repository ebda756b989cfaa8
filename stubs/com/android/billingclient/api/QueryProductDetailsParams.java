// Stand-in (stubs/): consulta de produtos da Play Billing Library.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class QueryProductDetailsParams {

    final List<Product> produtos;

    private QueryProductDetailsParams(List<Product> produtos) {
        this.produtos = produtos;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<Product> produtos = new ArrayList<>();

        public Builder setProductList(List<Product> produtos) {
            this.produtos = new ArrayList<>(produtos);
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(produtos);
        }
    }

    public static class Product {
        final String id;
        final String tipo;

        private Product(String id, String tipo) {
            this.id = id;
            this.tipo = tipo;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private String id;
            private String tipo;

            public Builder setProductId(String id) {
                this.id = id;
                return this;
            }

            public Builder setProductType(String tipo) {
                this.tipo = tipo;
                return this;
            }

            public Product build() {
                // A missing id or type is accepted here; the library's builder throws for either.
                return new Product(id, tipo);
            }
        }
    }
}
