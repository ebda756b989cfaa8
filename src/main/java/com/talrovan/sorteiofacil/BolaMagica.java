package com.talrovan.sorteiofacil;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.talrovan.sorteiofacil.Utilies.Prefs;

import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Main screen of Magic Ball. Logic is that when the button is pressed, image will animate and return an answer.
 */

public class BolaMagica extends AppCompatActivity {

    /**
     * Read once in onCreate; getPremium() decides whether any ad code runs.
     */
    Prefs prefs;

    private String receberDados;
    private String idiomaBola;

    /**
     * Set on the first global layout pass so the banner is requested only once. The listener stays
     * registered and fires again on every later layout.
     */
    private boolean initialLayoutComplete = false;
    private AdView adView;

    FrameLayout frameLayout;

    //BANNER AD
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bola_magica);

        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.magic_ball);

        idiomaBola = getString(R.string.ball_language);

        Intent receber = getIntent();
        // Kept only so it can be handed back to TelaPrincipal in onBackPressed; it is null if the
        // extra was not sent.
        receberDados = receber.getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

        //BINDS COMPONENTS
        ImageView imageView = findViewById(R.id.image_eightBall);
        Button askButton = findViewById(R.id.askButton);

        // nextInt(4) gives an index from 0 to 3, so both answer arrays must keep exactly four
        // entries.
        int[] ballImages = {R.drawable.ball2, R.drawable.ball3, R.drawable.ball4, R.drawable.ball5};
        frameLayout = findViewById(R.id.ad_view_container);

        int[] ballImagesBr = {R.drawable.ballbr2, R.drawable.ballbr3, R.drawable.ballbr4, R.drawable.ballbr5};

        askButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Re-enabled only in onFinish, so a second tap cannot start an overlapping timer.
                askButton.setEnabled(false); //this method makes the button unclickable until the timer finishes

                // ball_language must be "a" or "b". With any other value neither branch starts a
                // timer, so nothing re-enables the button.
                if(Objects.equals(idiomaBola, "a")){ //a are for english language and b for brazilian portuguese
                    // The answer is drawn at tap time and only shown in onFinish, 5 seconds later.
                    int randomImage = new Random().nextInt(4);
                    //TIMER FOR THE IMAGES
                    long duration = TimeUnit.SECONDS.toMillis(5);
                    // CountDownTimer calls onTick once right at start. The 10 s interval is longer
                    // than the 5 s duration, so no second tick comes and the thinking GIF is
                    // loaded once before onFinish replaces it.
                    new CountDownTimer(duration, 10000) {
                        public void onTick(long millisUntilFinished) {
                            //SHOWS THE GIF
                            Glide.with(BolaMagica.this).load(R.drawable.bmletmethink).into(imageView);

                        }
                        public void onFinish() {
                            askButton.setEnabled(true);
                            imageView.setImageResource(ballImages[randomImage]);
                        }
                    }.start();
                }

                   if (Objects.equals(idiomaBola, "b")) { //a are for english language and b for brazilian portuguese
                       int randomImage = new Random().nextInt(4);
                       //TIMER FOR THE IMAGES
                       long duration = TimeUnit.SECONDS.toMillis(5);
                       // Same timing as the English branch: one tick at start loads the GIF, and
                       // onFinish shows the answer after 5 s.
                       new CountDownTimer(duration, 10000) {
                           public void onTick(long millisUntilFinished) {
                               //SHOWS THE GIF
                               Glide.with(BolaMagica.this).load(R.drawable.bmpensando).into(imageView);

                           }

                           public void onFinish() {
                               askButton.setEnabled(true);
                               imageView.setImageResource(ballImagesBr[randomImage]);
                           }
                       }.start();
                   }
            }
        });

        /*If getPremium() is equal to 0 then the user is not PRO/premium and ads can show
        if those conditions are not meet the app will assume it's and Premiun user and ads can't load*/
        prefs = new Prefs(this);

        // 0 means not premium. Any other value skips ad setup completely, and no AdView is
        // created.
        if(prefs.getPremium() == 0) {
            if (!prefs.isRemoveAd()){ //the code is only called if Remove ads is inactive
                // The banner is built only after the SDK reports that initialization is complete.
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

    /**
     * The AdView is added to the container first. Its size is chosen after the first layout,
     * because frameLayout.getWidth() is 0 before the container is measured.
     */
    private void loadBannerAd(){
        adView = new AdView(this);
        frameLayout.addView(adView);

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
        // The unit id and size are set before loadAd is called.
        adView.setAdUnitId(AD_UNIT_ID);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize(){
        WindowMetrics windowMetrics = null;
        Rect bounds = null;
        // WindowMetrics exists only from API 30 (R). Below that, windowMetrics and bounds stay
        // null and the display width is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            bounds = windowMetrics.getBounds();
        }

        float widthPixels = frameLayout.getWidth();

        // If the container has not been measured yet, the full window width is used instead.
        if (widthPixels == 0) {
            widthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
        }

        float density = getResources().getDisplayMetrics().density;
        // Adaptive banners take a width in dp, e.g. 1080 px at density 2.75 gives 392 dp after
        // truncation.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onBackPressed() {

        // Starts a new TelaPrincipal and passes the account extra back. super.onBackPressed() is
        // not called, so this activity is finished here.
        Intent backToMain = new Intent(BolaMagica.this, TelaPrincipal.class);
        backToMain.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
        startActivity(backToMain);
        finish();

    }
}
