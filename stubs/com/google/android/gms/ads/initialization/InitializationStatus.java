// Stand-in (stubs/): estado da inicialização do SDK de anúncios.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
