// Stand-in (stubs/): tamanho de banner do SDK de anúncios.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Context and width are ignored, so no dimensions are computed.
        return new AdSize();
    }
}
