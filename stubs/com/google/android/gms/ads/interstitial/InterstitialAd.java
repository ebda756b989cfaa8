// Stand-in (stubs/): anúncio de tela cheia. Sem servidor de anúncios, toda carga falha.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always fails synchronously; the library loads over the network.
        callback.onAdFailedToLoad(LoadAdError.semAnuncio());
    }

    public abstract void show(Activity activity);
}
