package com.talrovan.sorteiofacil;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

/**
 * Heads or tails screen: tapping the coin plays the jump animation and shows a random side when it
 * ends.
 */
public class CaraouCoroa extends AppCompatActivity {

    private String receberDados;
    Prefs prefs;


    FrameLayout frameLayout;

    private boolean initialLayoutComplete = false;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_caraou_coroa);

        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.head_or_tails);

        ImageView coinImageView = findViewById(R.id.coin_image_view);
        frameLayout = findViewById(R.id.ad_view_container); //for the ads

        Intent receber = getIntent();
        // Held only to be returned to TelaPrincipal in onBackPressed.
        receberDados = receber.getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

        // Carrega a animação de salto
        Animation spinAndJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump_animation);

        // Adiciona um listener de clique à imagem
        coinImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Troca a imagem ao fim da animação
                spinAndJumpAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Sorteia cara ou coroa
                        int resultImage = (int) (Math.random() * 2) == 0 ? R.drawable.cara : R.drawable.coroa2;
                        coinImageView.setImageResource(resultImage);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                // Aplica a animação de salto
                coinImageView.startAnimation(spinAndJumpAnimation);
            }
        });

        /*If getPremium() is equal to 0 then the user is not PRO/premium and ads can show
        if those conditions are not meet the app will assume it's and Premiun user and ads can't load*/
        prefs = new Prefs(this);
        // 0 means not premium. Any other value skips ad setup entirely.
        if(prefs.getPremium() == 0) {
            if (!prefs.isRemoveAd()){ //the code is only called if Remove ads is inactive
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        loadBannerAd();
                    }
                });
                Log.d("RemoveAds", "Remove ads off");
            } else{
                Log.d("RemoveAds", "Remove ads On");
            }

        }

    }



    private void loadBannerAd(){
        adView = new AdView(this);
        frameLayout.addView(adView);
        // Global layout fires repeatedly. The flag limits the banner request to the first pass,
        // when the container has a width.
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(!initialLayoutComplete) {
                    initialLayoutComplete = true;
                    loadBanner();
                }
            }
        });

    }

    private void loadBanner(){
        adView.setAdUnitId(AD_UNIT_ID);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    private AdSize getAdSize(){

        WindowMetrics windowMetrics = null;
        Rect bounds = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }

        float widthPixels = frameLayout.getWidth();

        // Before layout the container width is 0, so the window width is used. bounds is only set
        // on API 30 and up; below that the display width is used.
        if (widthPixels == 0) {
            widthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
        }

        float density = getResources().getDisplayMetrics().density;
        // Converts px to dp for the adaptive size, e.g. 720 px at density 2.0 gives 360 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public void onBackPressed() {

        // Opens a new TelaPrincipal with the account extra instead of calling
        // super.onBackPressed(), and finishes this screen.
        Intent backToMain = new Intent(CaraouCoroa.this, TelaPrincipal.class);
        backToMain.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
        startActivity(backToMain);
        finish();

    }
}
