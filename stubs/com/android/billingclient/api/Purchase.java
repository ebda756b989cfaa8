// Stand-in (stubs/): compra da Play Billing Library.
package com.android.billingclient.api;

public class Purchase {

    /**
     * Holds only a state, with no purchase token, products or signature.
     */
    private final int estado;

    Purchase(int estado) {
        this.estado = estado;
    }

    public int getPurchaseState() {
        return estado;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }
}
