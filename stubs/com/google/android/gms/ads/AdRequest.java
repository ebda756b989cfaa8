// Stand-in (stubs/): pedido de anúncio do SDK de anúncios.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
