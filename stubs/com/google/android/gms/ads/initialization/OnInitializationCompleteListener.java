// Stand-in (stubs/): aviso de fim da inicialização do SDK de anúncios.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
