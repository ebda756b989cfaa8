// Stand-in (stubs/): erro de carga do SDK de anúncios.
package com.google.android.gms.ads;

/**
 * Carries no code, message or domain.
 */
public class LoadAdError {

    /** O único erro deste stand-in: não há servidor de anúncios. */
    public static LoadAdError semAnuncio() {
        return new LoadAdError();
    }

    @Override
    public String toString() {
        return "LoadAdError: nenhum anúncio (não há servidor de anúncios)";
    }
}
