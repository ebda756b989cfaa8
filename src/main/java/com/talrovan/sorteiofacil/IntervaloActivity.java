/*
 * Reads a start and an end integer, accepts them only when start is strictly below end, and sends
 * them to MainActivity as chaveMin and chaveMax before finishing. For free users (Prefs premium
 * value 0 and ads not removed) it shows an adaptive banner once the ad container has been laid
 * out. It also shows a preloaded interstitial after a valid range is sent. The options menu opens
 * HistoricoNumeros for a user account or offers LoginActivity when no account extra was given. The
 * account extra from the starting intent is forwarded to every screen it opens.
 */
package com.talrovan.sorteiofacil;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talrovan.sorteiofacil.Utilies.Prefs;

import java.util.Objects;

public class IntervaloActivity extends AppCompatActivity  {

    private EditText edtInicio, edtFim;
    private Button salvar;
    /**
     * Set only once the range has passed the check, just before being put in the bundle.
     */
    private int min, max;
    private String receberDados, obrigatorio, valorCampo;
    private static final String AD_UNIT_ID ="YOUR_INTERVALO_BANNER_AD_UNIT_ID";
    private InterstitialAd mInterstitialAd;
    private  AdView adView;
    private FrameLayout frameLayout;
    /**
     * Guards the global layout listener, which fires on every layout pass, so the banner is
     * requested only once.
     */
    private boolean initialLayoutComplete = false;
    Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intervalo);

        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.range);

        Intent r = getIntent();
        receberDados = r.getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

        edtInicio = findViewById(R.id.edtDe);
        edtFim = findViewById(R.id.edtAte);
        salvar = findViewById(R.id.btnSalvar);
        frameLayout = findViewById(R.id.ad_view_container);
        obrigatorio = getString(R.string.required_field);
        valorCampo = getString(R.string.value_field);

        prefs = new Prefs(IntervaloActivity.this);

        // Premium wins: any nonzero premium value skips ads whatever isRemoveAd says.
        if (prefs.getPremium() == 0) {

            if (!prefs.isRemoveAd()) {

                // The banner waits for SDK initialization; the callback then adds the view and
                // waits for layout.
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

        // The interstitial is loaded for every user, but showInter is only called for free users.
        adInter();

        salvar.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {

                // parseInt throws NumberFormatException for text that is not an int, for example a
                // value above 2147483647; it is caught below.
                String inicio = edtInicio.getText().toString();
                String fim = edtFim.getText().toString();

                try {
                    // Empty fields are checked first and flagged on the field, so parseInt never
                    // sees empty text, which would throw.
                    if (TextUtils.isEmpty(inicio)) {
                        edtInicio.setError(obrigatorio);

                    } else if (TextUtils.isEmpty(fim)) {
                        edtFim.setError(obrigatorio);

                    }   else if (Integer.parseInt(edtInicio.getText().toString()) <= Integer.parseInt(edtFim.getText().toString()) && Integer.parseInt(edtInicio.getText().toString()) != Integer.parseInt(edtFim.getText().toString())) {

                        // The condition above amounts to start < end: 3 and 9 pass, while 9 and 3
                        // fail and 5 and 5 fail on the inequality, both showing valorCampo.
                        // Negative bounds such as -10 to -2 are accepted.
                        min = Integer.parseInt(edtInicio.getText().toString());
                        max = Integer.parseInt(edtFim.getText().toString());

                        Intent enviar = new Intent(getApplicationContext(), MainActivity.class);
                        Bundle dados = new Bundle();
                        dados.putInt("chaveMin", min);
                        dados.putInt("chaveMax", max);
                        enviar.putExtras(dados);

                        Intent r = getIntent();
                        // Same extra as receberDados, read again from the intent.
                        String tipoConta = r.getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

                        enviar.putExtra(TelaPrincipal.VERIFICAR_CONTA, tipoConta);
                        startActivity(enviar);

                        // Finished before the interstitial call; the ad only appears if it had
                        // loaded by now, otherwise showInter just logs.
                        finish();

                        if (prefs.getPremium() == 0) {

                            if (!prefs.isRemoveAd()) {
                                showInter();

                                Log.d("RemoveAds","Remove ads off");
                            }else {

                                Log.d("RemoveAds","Remove ads On");
                            }

                        }

                    }  else {

                        // Reached when start is not below end.
                        Toast.makeText(IntervaloActivity.this, valorCampo, Toast.LENGTH_SHORT).show();
                    }
                } catch (NumberFormatException e) {
                    // A value past the int range cannot be a bound: the same message as a bad range.
                    Toast.makeText(IntervaloActivity.this, valorCampo, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    ///////////////////ADSMOB BANNER///////////////////////////
    private void loadBannerAd() {
        adView =  new AdView(this);

        // Added before the container is sized; the request waits for the layout pass so getAdSize
        // can read a real width.
        frameLayout.addView(adView);

        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (!initialLayoutComplete) {
                    initialLayoutComplete = true;
                    // Sizing is deferred to the first layout, when the container width is usually
                    // known.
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
     * Returns an adaptive banner sized to the container width in dp. On API 30+, the window bounds
     * are the fallback when the container has no width yet (the display width below API 30). For
     * example, 1080 px at density 2.75 gives 392 dp.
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
        // The cast truncates to whole dp: 1000 px at density 2.625 is about 380.95, giving 380.
        int adWidth = (int) (widthPixels / density);

        // The SDK picks the banner height that fits this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    ///////////////////ADSMOB BANNER///////////////////////////

    private void adInter() {

        // Loaded once per onCreate; a failed load leaves mInterstitialAd null, so showInter shows
        // nothing.
        InterstitialAd.load(this , "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback(){

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                Log.d("ContentValues", loadAdError.toString());
                mInterstitialAd = null;
            }

        });

    }

    public void showInter() {
        // Null until a load succeeds, or after one fails.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(IntervaloActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.acesso_numeros, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The item is not inspected, so any menu item leads here. A missing account extra means no
        // login: Yes opens LoginActivity and finishes, No only closes the dialog.
        if (receberDados == null) {

            AlertDialog.Builder alerta = new AlertDialog.Builder(IntervaloActivity.this);
            alerta.setCancelable(false);
            alerta.setTitle(getString(R.string.warning));
            alerta.setMessage(getString(R.string.login_to_access_history) + "\n" + getString(R.string.do_you_wanna_login));

            alerta.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(IntervaloActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            alerta.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            alerta.show();
        } else if (receberDados.equals(TelaPrincipal.CONTA_USUARIO)) {

            // Only the user-account value opens the history; any other non-null value just falls
            // through to super.
            Intent r = getIntent();
            String tipoConta = r.getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

            Intent intent = new Intent(IntervaloActivity.this, HistoricoNumeros.class);
            intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, tipoConta);
            startActivity(intent);
            // Finished so the range screen is not left below the history; HistoricoNumeros starts
            // a new one on back.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After super, TelaPrincipal is started with the same account extra and this activity is
        // finished.
        super.onBackPressed();
        Intent r = getIntent();
        String tipoConta = r.getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

        Intent intent = new Intent(IntervaloActivity.this, TelaPrincipal.class);
        intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, tipoConta);
        startActivity(intent);
        finish();

    }
}
