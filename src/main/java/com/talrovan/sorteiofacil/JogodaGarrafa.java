/*
 * Spins a bottle image by a random angle each time it is tapped, animating from the angle where
 * the previous spin stopped, so spins chain without a jump. For free users (Prefs premium value 0
 * and ads not removed) it adds an adaptive banner sized to its container after the first layout
 * pass. The banner is built the same way as on the range screen. Back returns to TelaPrincipal
 * with the account extra received at start.
 */
package com.talrovan.sorteiofacil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.talrovan.sorteiofacil.Utilies.Prefs;

import java.util.Objects;
import java.util.Random;

public class JogodaGarrafa extends AppCompatActivity {
    private ImageView garrafa;
    private Random random;
    /**
     * Degrees where the last spin ended; 0 before the first tap, so the first spin starts from the
     * layout angle.
     */
    private int ultimaDirecao;
    private String receberDados;
    private  AdView adView;
    FrameLayout frameLayout;
    private static final String AD_UNIT_ID ="YOUR_GARRAFA_BANNER_AD_UNIT_ID";
    private boolean initialLayoutComplete = false;
    Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jogoda_garrafa);

        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.spin_the_bottle);

        garrafa = findViewById(R.id.imgGarrafa);
        frameLayout = findViewById(R.id.ad_view_container);

        random = new Random();
        Intent r = getIntent();
        receberDados = r.getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

        garrafa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // From 0 to 1799 degrees, just under five turns. A value below ultimaDirecao turns
                // the bottle the other way: going from 1000 to 300 turns it back 700 degrees.
                int novaDirecao = random.nextInt(1800);

                // Integer division happens before the float conversion, so a width of 201 px gives
                // a pivot of 100.
                float eixoX = garrafa.getWidth()/2;
                float eixoY = garrafa.getHeight()/2;

                Animation rotacao = new RotateAnimation(ultimaDirecao, novaDirecao, eixoX, eixoY);
                rotacao.setDuration(600);
                // Holds the bottle at the end angle; without it the image would snap back after
                // 600 ms while the next spin still started from ultimaDirecao.
                rotacao.setFillAfter(true);

                // Stored as soon as a spin starts, so a tap during a running spin begins from this
                // target rather than the angle on screen.
                ultimaDirecao = novaDirecao;

                garrafa.startAnimation(rotacao);
            }
        });

        prefs = new Prefs(JogodaGarrafa.this);

        if (prefs.getPremium() == 0) {

            if (!prefs.isRemoveAd()) {

                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override public void onInitializationComplete(InitializationStatus initializationStatus) {
                        loadBannerAd();
                    }
                });

                Log.d("RemoveAds","Remove ads off");
            }else {

                Log.d("RemoveAds","Remove ads On");
            }

        }

    }

    ///////////////////ADSMOB BANNER///////////////////////////
    private void loadBannerAd() {
        adView =  new AdView(this);

        frameLayout.addView(adView);

        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Only the first layout pass requests the banner; later passes leave it alone.
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true;
                    loadBanner();
                }
            }
        });
    }

    private void loadBanner() {
        adView.setAdUnitId(AD_UNIT_ID);
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Banner width in dp is taken from the container, or from the window bounds on API 30+ (the
     * display width below it) when the container width is still 0.
     */
    private AdSize getAdSize() {

        WindowMetrics windowMetrics = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        }


        @SuppressLint("NewApi") Rect bounds = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            bounds = windowMetrics.getBounds();
        }


        float widthPixels = frameLayout.getWidth();


        if (widthPixels == 0) {
            widthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
        }


        float density = getResources().getDisplayMetrics().density;
        // For example, a 720 px container at density 2 gives a 360 dp banner.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    ///////////////////ADSMOB BANNER///////////////////////////

    @Override
    public void onBackPressed() {

        // super is not called; this activity is finished, so it does not stay on the back stack
        // under TelaPrincipal.
        Intent intent = new Intent(JogodaGarrafa.this, TelaPrincipal.class);
        // Hands back the extra read in onCreate so the main screen keeps the same account type.
        intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
        startActivity(intent);
        finish();
    }

}
