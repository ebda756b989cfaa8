// Stand-in (stubs/): substitui o SDK de anúncios, que os registros não servem. Não há servidor de
// anúncios: a inicialização termina na hora e nenhum anúncio é preenchido.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back synchronously; the library calls back after initializing in the background.
        listener.onInitializationComplete(new InitializationStatus() { });
    }
}
