/*
 * Runs a random number draw over a range passed in the intent extras "chaveMin" and "chaveMax". A
 * button click waits about three seconds, then draws one number, either without repetition against
 * a history list or with repetition, depending on the checkbox. When Prefs reports premium as 0,
 * draws are capped per calendar month, with the count kept through SharedPrefManager and reset
 * when the month changes; these users also get an adaptive banner ad unless ads were removed. The
 * options menu saves the drawn list through DadosModel after a login check and a group-name
 * dialog. Back and the end-of-numbers dialog both lead to IntervaloActivity, passing the account
 * extra along.
 */
package com.talrovan.sorteiofacil;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.database.DatabaseReference;
import com.talrovan.sorteiofacil.Help.ConfiguracaoFirebase;
import com.talrovan.sorteiofacil.Help.DateCustom;
import com.talrovan.sorteiofacil.Help.SharedPrefManager;
import com.talrovan.sorteiofacil.Model.DadosModel;
import com.talrovan.sorteiofacil.Utilies.Prefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {
    private int i;
    /**
     * Last number from the with-repetition draw; it is a field, not a local, so its value carries
     * over between draws.
     */
    int num = 0;
    private ProgressBar progressBar;
    /**
     * sim, nao and acabouNumeros hold localized dialog texts loaded in init; receberDados is the
     * account marker from the intent, which decides whether saving is allowed.
     */
    private String sim, nao, receberDados, acabouNumeros;
    private Button sorteio;
    private TextView resultado;
    private DatabaseReference reference = ConfiguracaoFirebase.getDatabaseReference();
    /**
     * Every number drawn in no-repeat mode during this activity's life. The retry loop and the
     * exhaustion check read it, and it is the list saved when the checkbox is ticked.
     */
    private List<Integer> numerosSorteados = new ArrayList<>();
    /**
     * Every number drawn in with-repetition mode, duplicates included, in draw order; this is the
     * list saved when the checkbox is unticked.
     */
    private List<Integer> numerosSorteadosComRepeticao = new ArrayList<>();
    private CheckBox checkBox;
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    private AdView adView;
    /**
     * The cap is checked only when Prefs reports premium as 0; the premium branch neither checks
     * nor counts draws.
     */
    private static final int MAX_DRAWS_PER_MONTH = 600;
    /**
     * In-memory copy of the persisted monthly draw count. It is raised alongside
     * incrementDrawCount and written back on start, resume and stop.
     */
    private int sorteiosRealizados = 0; // Esta variável deve ser inicializada com o valor salvo
    private Calendar currentCalendar;
    private SharedPrefManager sharedPrefManager;
    FrameLayout frameLayout;
    /**
     * Set once by the first global layout pass so the banner is sized and loaded only once, even
     * though the listener stays registered for later layouts.
     */
    private boolean initialLayoutComplete = false;
    Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        receberDados = getIntent().getStringExtra(TelaPrincipal.VERIFICAR_CONTA);
        // init must run before clickListener, which enables the button and hides the progress bar
        // through the views found here.
        init();
        sharedPrefManager = new SharedPrefManager(this);
        // sharedPrefManager and currentCalendar must exist before clickListener, which reads both
        // for the month check.
        currentCalendar = Calendar.getInstance();
        sorteiosRealizados = sharedPrefManager.getSavedDrawCount(); // Recupere o valor salvo
        clickListener();

        // prefs is assigned after clickListener, but that is enough, because it is first read
        // inside onFinish after a click.
        prefs = new Prefs(MainActivity.this);
        // Ads are set up only for non-premium users who have not removed ads. The banner is loaded
        // from the MobileAds initialization callback, so no ad request is made before the SDK is
        // ready.
        if (prefs.getPremium() == 0) {
            if (prefs.isRemoveAd()) {
                Log.d("RemoveAds", "Remove ads On");
            } else {
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        loadBannerAd();

                    }
                });
                Log.d("RemoveAds", "Remove ads off");
            }
        }
    }


    private void init() {
        sorteio = findViewById(R.id.btnSortear);
        resultado = findViewById(R.id.result);
        progressBar = findViewById(R.id.prgBar);
        frameLayout = findViewById(R.id.ad_view_container);
        sim = getString(R.string.yes);
        nao = getString(R.string.no);
        acabouNumeros = getString(R.string.there_are_no_numbers);
        checkBox = findViewById(R.id.checkBox3);

    }

    /**
     * The AdView is attached to the container first, and sizing waits for a layout pass so that
     * the container's real width is known when getAdSize runs.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        frameLayout.addView(adView);
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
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
     * Turns the available width in pixels into density-independent units for an anchored adaptive
     * banner. For example, 1080 px at density 2.625 gives 411.43, and the int cast makes it 411.
     */
    private AdSize getAdSize() {
        WindowMetrics windowMetrics = null;
        Rect rect = null;
        // getCurrentWindowMetrics exists only from API 30, so windowMetrics and rect stay null on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rect = windowMetrics.getBounds();
        }
        float widthPixels = frameLayout.getWidth();
        // Before layout the container width is 0, so the window bounds width is used instead. rect
        // is set only on API 30 and above; below that the display width is used.
        float adWidthPixels = widthPixels == 0 ? (rect != null ? rect.width() : getResources().getDisplayMetrics().widthPixels) : widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // The cast drops the fraction, so the requested width never exceeds the measured space.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Sets up the draw button. Before that, it resets the monthly count if the stored month
     * differs from the current one. If the intent has no extras, no click listener is attached, so
     * the enabled button does nothing.
     */
    private void clickListener() {
        sorteio.setEnabled(true);
        // Calendar.MONTH is 0 for January up to 11 for December; only this index is compared with
        // the stored month.
        int currentMonth = currentCalendar.get(Calendar.MONTH);
        // Se for um novo mês, reinicie o contador de sorteios
        if (currentMonth != sharedPrefManager.getMonth()) {
            sharedPrefManager.resetDrawCount();
            sharedPrefManager.setMonth(currentMonth);
            // The field is zeroed along with the stored count; otherwise the old in-memory total
            // would be written back by the lifecycle saves.
            sorteiosRealizados = 0;
        }
        progressBar.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent bound becomes 0.
            final int chaveMin = bundle.getInt("chaveMin");
            final int chaveMax = bundle.getInt("chaveMax");
            // Each click disables the button for the whole wait, so a second click cannot start an
            // overlapping timer or a double draw.
            sorteio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Desativar o botão
                    sorteio.setEnabled(false);
                    // Aguardar 3 segundo (3000 milissegundos)
                    final long delayMillis = TimeUnit.SECONDS.toMillis(3);
                    // The tick interval of 10 s is longer than the 3 s duration, so this timer is
                    // used only as a delay that ends in onFinish.
                    new CountDownTimer(delayMillis, 10000L) {
                        public void onTick(long millisUntilFinished) {
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        public void onFinish() {
                            progressBar.setVisibility(View.GONE);
                            // The button is enabled again before the draw; the no-repeat
                            // exhaustion dialog may then disable it.
                            sorteio.setEnabled(true);
                            if (prefs.getPremium() == 0) {
                                // At 600 stored draws this branch is skipped and only the toast
                                // appears, so no number is drawn and the count stays the same.
                                if (sorteiosRealizados < MAX_DRAWS_PER_MONTH) {
                                    if (checkBox.isChecked()) {
                                        // Números sem repetição
                                        sortearNumerosemRepeticao(chaveMin, chaveMax);
                                        // Se todos os números já foram sorteados
                                        List<Integer> numerosRestantes = new ArrayList<>();
                                        // Rebuilds the full range after each draw to find the
                                        // numbers still undrawn. For example, with range 1..3
                                        // after draws 2, 3 and 1, removeAll leaves an empty list
                                        // and the dialog appears right after the last number is
                                        // shown.
                                        for (int numero = chaveMin; numero <= chaveMax; numero++) {
                                            numerosRestantes.add(numero);
                                        }
                                        numerosRestantes.removeAll(numerosSorteados);
                                        if (numerosRestantes.isEmpty()) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                            builder.setMessage(acabouNumeros);
                                            builder.setCancelable(false);
                                            builder.setPositiveButton(sim, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // Yes leaves for IntervaloActivity with the same
                                                    // account marker and finishes this screen, which
                                                    // drops the drawn history.
                                                    startActivity(new Intent(MainActivity.this, IntervaloActivity.class).putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados));
                                                    finish();
                                                    sorteio.setEnabled(true);
                                                }
                                            }).setNegativeButton(nao, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                    // No keeps the screen but leaves the button
                                                    // disabled, because another no-repeat draw would
                                                    // find no undrawn number and its retry loop would
                                                    // not end.
                                                    sorteio.setEnabled(false);
                                                }
                                            }).show();
                                        }
                                    } else {
                                        sortearNumerocomRepeticao(chaveMin, chaveMax);
                                    }
                                    // Both the no-repeat and with-repetition modes count toward
                                    // the monthly cap. The field and the persisted count are
                                    // raised together so they stay equal.
                                    sorteiosRealizados++;
                                    // Salve o número atualizado
                                    sharedPrefManager.incrementDrawCount();
                                } else {
                                    Toast.makeText(MainActivity.this, "Você atingiu o limite de sorteio desse mes, por favor volte proximo mes", Toast.LENGTH_SHORT).show();
                                }
                                Log.d("Limits", "Premium Off");
                            } else {
                                // Premium path: the same draw and exhaustion logic as above, with
                                // no cap check and no counting.
                                if (checkBox.isChecked()) {
                                    // Números sem repetição
                                    sortearNumerosemRepeticao(chaveMin, chaveMax);
                                    // Se todos os números já foram sorteados
                                    List<Integer> numerosRestantes = new ArrayList<>();
                                    for (int numero = chaveMin; numero <= chaveMax; numero++) {
                                        numerosRestantes.add(numero);
                                    }
                                    numerosRestantes.removeAll(numerosSorteados);
                                    if (numerosRestantes.isEmpty()) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                        builder.setMessage(acabouNumeros);
                                        builder.setCancelable(false);
                                        builder.setPositiveButton(sim, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                startActivity(new Intent(MainActivity.this, IntervaloActivity.class).putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados));
                                                finish();
                                                sorteio.setEnabled(true);
                                            }
                                        }).setNegativeButton(nao, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                sorteio.setEnabled(false);
                                            }
                                        }).show();
                                    }
                                } else {
                                    sortearNumerocomRepeticao(chaveMin, chaveMax);
                                }
                                Log.d("Limits", "Premium On");
                            }
                        }
                    }.start();

                }
            });

        }

    }


    /**
     * Draws uniformly from min..max inclusive, retrying until it hits a number not in
     * numerosSorteados, then shows and records it. If max is not greater than min, nothing is
     * drawn and the shown text is unchanged. The caller's exhaustion check keeps this from being
     * called once every number is used.
     */
    public void sortearNumerosemRepeticao(int min, int max) {
        // Verificar se o número máximo é maior que o mínimo
        if (max > min) {
            Random random = new Random();
            int numeroSorteado;
            // Sortear um novo número até encontrar um que não foi sorteado anteriormente
            do {
                // nextInt(max - min + 1) yields 0..max-min, and the offset shifts it. For example,
                // min 5 and max 10 gives nextInt(6), which is 0..5, so the result is 5..10.
                numeroSorteado = random.nextInt(max - min + 1) + min;
            } while (numerosSorteados.contains(numeroSorteado));
            // Atualizar o TextView com o novo número sorteado
            resultado.setText(String.valueOf(numeroSorteado));
            // Adicionar o número sorteado à lista
            numerosSorteados.add(numeroSorteado);
        }
    }

    /**
     * Draws uniformly from min..max inclusive with no history check, so repeats are allowed, and
     * appends each result to the with-repetition list.
     */
    private void sortearNumerocomRepeticao(int min, int max) {
        // Verificar se o número máximo é maior que o mínimo
        if (max > min) {
            Random random = new Random();
            // Sortear um novo número
            num = random.nextInt(max - min + 1) + min;
        }
        // Atualizar o TextView com o novo número sorteado
        resultado.setText(String.valueOf(num));
        // Adicionar o número sorteado à lista
        numerosSorteadosComRepeticao.add(num);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.salvar_resultado_numeros, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Any menu item triggers a save. The list is picked by the checkbox's current state, not by
     * the mode in which the numbers were drawn.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (checkBox.isChecked()) {
            listRecebe(numerosSorteados);
        } else {
            listRecebe(numerosSorteadosComRepeticao);
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Save flow. With no account marker, the user is offered the login screen. With the marker
     * equal to TelaPrincipal.CONTA_USUARIO, a confirm dialog and then a group-name dialog lead to
     * DadosModel.salvarResultadoNumeros. Any other marker value does nothing.
     */
    private void listRecebe(List lista) {
        DadosModel dados = new DadosModel();

        if (receberDados == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(getString(R.string.warning));
            builder.setMessage("Para ter acesso é necessário fazer login \nDeseja fazer login?")
                    .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // finish removes this screen, so its drawn lists are not kept after
                            // going to login.
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            finish();
                        }
                    }).setNegativeButton("Não", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // nada acontece
                        }
                    }).show();

        } else if (receberDados.equals(TelaPrincipal.CONTA_USUARIO)) {
            // An empty result text means no draw has been shown yet on this screen, so there is
            // nothing to save.
            if (resultado.getText().toString().isEmpty()) {
                Toast.makeText(this, getString(R.string.nothing_to_save), Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog customAlertDialog = new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                        .setView(getLayoutInflater().inflate(R.layout.alert_salvar, null))
                        .create();

                customAlertDialog.setCancelable(false);
                View view = getLayoutInflater().inflate(R.layout.alert_salvar, null);
                // This second inflated layout replaces the one passed to the builder. The message
                // and buttons below are looked up in it, so they belong to the view that is
                // actually shown.
                customAlertDialog.setView(view);

                TextView textView = view.findViewById(R.id.txtMensagem);
                textView.setText(getString(R.string.do_you_wanna_save_result));
                Button btAlertSalvar = view.findViewById(R.id.btSalvaralert);
                Button btAlertCancelar = view.findViewById(R.id.btCancelaralert);
                btAlertSalvar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builderSalvar = new AlertDialog.Builder(MainActivity.this);

                        builderSalvar.setCancelable(false);
                        // The group name typed here becomes the third argument of the save call.
                        View viewSalvar = getLayoutInflater().inflate(R.layout.adapter_grupo, null);
                        builderSalvar.setView(viewSalvar);

                        EditText titulo = viewSalvar.findViewById(R.id.editGrupo);

                        builderSalvar
                                .setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        String grupo = titulo.getText().toString();
                                        // The list, a value DateCustom derives from the current
                                        // date, and the typed group name are passed to DadosModel.
                                        // The success toast follows immediately in the same
                                        // handler.
                                        dados.salvarResultadoNumeros(lista, DateCustom.mesAnoDataEscolhida(DateCustom.dataAtual()), grupo);
                                        Toast.makeText(MainActivity.this, getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        Toast.makeText(MainActivity.this, getString(R.string.canceled), Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .show();

                        // The confirm dialog is closed as soon as the group-name dialog is shown,
                        // so only one dialog stays on screen.
                        customAlertDialog.dismiss();
                    }
                });

                btAlertCancelar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customAlertDialog.dismiss();
                        Toast.makeText(MainActivity.this, getString(R.string.canceled), Toast.LENGTH_SHORT).show();
                    }
                });

                customAlertDialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to IntervaloActivity with the account marker, and finish keeps this
        // screen from staying in the back stack.
        startActivity(new Intent(this, IntervaloActivity.class).putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados));
        finish();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Guarde o número atual de sorteios quando a atividade ficar invisível
        sharedPrefManager.saveDrawCount(sorteiosRealizados);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guarde o número atual de sorteios
        sharedPrefManager.saveDrawCount(sorteiosRealizados);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarde o número atual de sorteios
        sharedPrefManager.saveDrawCount(sorteiosRealizados);

    }
}
