// Stand-in (stubs/): banner de anúncio que não mostra nada (não há servidor de anúncios).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Nothing is fetched or shown, and no ad event is ever raised.
     */
    public void loadAd(AdRequest request) {
    }

    /** Sem anúncio preenchido, o banner não ocupa espaço. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
