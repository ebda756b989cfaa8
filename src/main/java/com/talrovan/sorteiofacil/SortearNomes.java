/*
 * Runs a random draw over a list of names passed in by the launching screen, either one name per
 * tap or one team per tap, and shows each result in a RecyclerView. onCreate reads the extras,
 * resets the monthly draw count when the month has changed, and installs the tap handler for the
 * chosen mode; non-premium users may also get an adaptive banner ad. Each tap starts a 3-second
 * timer whose onFinish performs the draw. The draw removes names from listNomes and appends to
 * listResultados, which the adapter displays. After a draw, the save button saves the whole of
 * listResultados under a label the user types in.
 */
package com.talrovan.sorteiofacil;

import android.content.DialogInterface;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.talrovan.sorteiofacil.Adapter.AdapterResultadoGrupo;
import com.talrovan.sorteiofacil.Help.DateCustom;
import com.talrovan.sorteiofacil.Help.SharedPrefManager;
import com.talrovan.sorteiofacil.Model.DadosModel;
import com.talrovan.sorteiofacil.Utilies.Prefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SortearNomes extends AppCompatActivity {

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private RecyclerView resultadoNomes;
    private Button salvarResultado;
    private AdapterResultadoGrupo adapter;
    /**
     * Backing list of the adapter; individual draws and team draws both append to it and nothing
     * removes from it, so every save sends everything drawn so far.
     */
    private List<String> listResultados;
    private String recebe;
    /**
     * Pool of names still available; each draw removes what it picks, so the list shrinks until
     * the draw button is disabled.
     */
    private List<String> listNomes;
    private Random random = new Random();
    private TextView textoBotaoNome;
    private ProgressBar progressBar;
    private FrameLayout botaoSortear;
    private Calendar currentCalendar;
    /**
     * In-memory copy of the persisted monthly count, compared against limiteSorteiosPorMes on each
     * non-premium tap and incremented together with the stored value.
     */
    private int sorteiosRealizados = 0;
    private SharedPrefManager sharedPrefManager;
    /**
     * Guards loadBanner so it runs once, because the global layout listener is never removed and
     * fires on every layout pass.
     */
    private boolean initialLayoutComplete = false;
    private AdView adView;
    FrameLayout frameLayout;
    int quantidadeRecebida = 0;
    /**
     * Starts at 1 and grows by one per individual draw; sortearNomes compares it with the
     * requested quantity to decide when to disable the button.
     */
    int posicaoAtual = 1;
    private String maiorQueZero;
    private String preenchaCampo;
    private String grupo;
    /**
     * Running number shared by both modes: it prefixes each drawn name ("1 Ana") or labels each
     * team ("Team 2: ...").
     */
    int cont = 0;
    /**
     * Monthly cap on draws for users whose premium flag is 0; premium taps never read or change
     * the counter.
     */
    int limiteSorteiosPorMes = 600;
    Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sortear_nomes);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.names);

        init();

        sharedPrefManager = new SharedPrefManager(this);

        // Obtenha o mês atual
        currentCalendar = Calendar.getInstance();

        // Read before the month check below, so this holds the stored count as it was at launch.
        sorteiosRealizados = sharedPrefManager.getSavedDrawCount();

        grupo = getString(R.string.teams);
        preenchaCampo = getString(R.string.required_field);
        maiorQueZero = getString(R.string.greater_than_zero);

        listResultados = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        resultadoNomes.setLayoutManager(layoutManager);

        adapter = new AdapterResultadoGrupo(listResultados);
        resultadoNomes.setAdapter(adapter);

        // The intent's list is used and mutated in place; later shuffles and removals act on this
        // same object.
        listNomes = getIntent().getStringArrayListExtra("dadoRecuperados");

        // escolha is dereferenced below without a null check, so the launching screen must always
        // send this extra; if it matches neither list option, no click listener is installed and
        // the button does nothing.
        String escolha = getIntent().getStringExtra(SorteioNome.OPCAO_SELECIONADA);

        // Só mostra o botão de salvar quando há conta de usuário
        recebe = getIntent().getStringExtra(TelaPrincipal.VERIFICAR_CONTA);
        // Without the account extra the save button is hidden; any other non-matching value leaves
        // its layout visibility untouched.
        if (recebe == null) {
            salvarResultado.setVisibility(View.GONE);
        } else if (recebe.equals(TelaPrincipal.CONTA_USUARIO)) {
            salvarResultado.setVisibility(View.VISIBLE);
        }

        // Calendar.MONTH is 0-based (January is 0). Any mismatch with the stored month, including
        // moving from December to January, resets the stored count and records the new month.
        int currentMonth = currentCalendar.get(Calendar.MONTH);
        if (currentMonth != sharedPrefManager.getMonth()) {
            sharedPrefManager.resetDrawCount();
            sharedPrefManager.setMonth(currentMonth);
        }

        if (escolha.equals(SorteioNome.LISTA_INDIVIDUAL)) {
            individual();
        } else if (escolha.equals(SorteioNome.LISTA_GRUPO)) {
            grupo();
        }

        prefs = new Prefs(this);
        // Ads are requested only for non-premium users who have not turned ads off; premium users
        // skip the whole block, including the log lines.
        if (prefs.getPremium() == 0) {
            if (!prefs.isRemoveAd()) {
                // Initialization is asynchronous, so the banner is built only from the completion
                // callback, never directly from onCreate.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        loadBannerAd();
                    }
                });
                Log.d("RemoveAds", "Remove ads off");

            } else {
                Log.d("RemoveAds", "Remove ads On");
            }
        }

    }

    private void init() {
        botaoSortear = findViewById(R.id.flSortear);
        progressBar = findViewById(R.id.pgBarNome);
        textoBotaoNome = findViewById(R.id.textoBotaoPgBarNome);
        resultadoNomes = findViewById(R.id.list_Resultados);
        salvarResultado = findViewById(R.id.btResultadoNomes);
        frameLayout = findViewById(R.id.ad_view_container);
    }

    private void loadBannerAd() {
        adView = new AdView(this);
        // The AdView is added to the container first, so the container gets laid out and measured
        // before the banner size is chosen.
        frameLayout.addView(adView);

        // Waiting for a layout pass lets getAdSize read a real container width instead of 0.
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

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to dp for the adaptive banner. Example: 1080 px at
     * density 2.75 gives 392 dp. When the container has not been measured (width 0), the window
     * bounds width is used instead, or the display width below API 30.
     */
    private AdSize getAdSize() {
        WindowMetrics windowMetrics = null;
        Rect bounds = null;
        // bounds is set only on API 30 and later, where windowMetrics is non-null; on older
        // versions it stays null and the fallback below uses the display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }

        // The container width in pixels is preferred; it is 0 when the container has not been
        // measured yet.
        float adWidthPixels = frameLayout.getWidth();

        if (adWidthPixels == 0){
            adWidthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
        }

        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    private void individual() {
        // Read once when the listener is installed; parsed in onFinish, so a missing or
        // non-numeric extra throws at the end of the first timer rather than here.
        String quantidadeNome = getIntent().getStringExtra("Quantidade");

        botaoSortear.setEnabled(true);
        textoBotaoNome.setEnabled(true);

        // SortearNomes os nomes clicando no botão
        botaoSortear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The premium flag is re-read on every tap, so a change made while the screen is
                // open applies to the next draw.
                if (prefs.getPremium() == 0) {
                    if (sorteiosRealizados < limiteSorteiosPorMes) {
                        long duration = TimeUnit.SECONDS.toMillis(3);
                        // The 10 s tick interval is longer than the 3 s duration, so onTick fires
                        // at most once. The timer only delays the draw: the spinner covers the 3
                        // s, and the actual draw happens in onFinish.
                        // Off until onFinish, so a tap during the wait starts no second timer.
                        botaoSortear.setEnabled(false);
                        new CountDownTimer(duration, 10000) {
                            @Override
                            public void onTick(long l) {
                                progressBar.setVisibility(View.VISIBLE);
                                textoBotaoNome.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFinish() {
                                botaoSortear.setEnabled(true);
                                progressBar.setVisibility(View.GONE);
                                textoBotaoNome.setVisibility(View.VISIBLE);
                                //CHAMANTO A FUNÇÃO DE SORTEAR
                                quantidadeRecebida = Integer.parseInt(quantidadeNome);
                                Collections.shuffle(listNomes, new Random());
                                sortearNomes();

                            }
                        }.start();
                        // Counted when the tap starts the timer, not when the draw finishes, so a
                        // draw interrupted before onFinish still uses up one of the month's draws.
                        sorteiosRealizados++;
                        sharedPrefManager.incrementDrawCount();
                    } else {
                        // Shown instead of starting a timer; the button stays enabled, so each
                        // further tap shows this message again.
                        Toast.makeText(SortearNomes.this, "Você atingiu o limite de sorteio desse mes, por favor volte proximo mes", Toast.LENGTH_SHORT).show();
                    }
                    Log.d("Limits", "Premium Off");
                } else {
                    // Same delayed draw as the branch above, but neither the in-memory nor the
                    // stored counter is touched.
                    long duration = TimeUnit.SECONDS.toMillis(3);
                    botaoSortear.setEnabled(false);
                    new CountDownTimer(duration, 10000) {
                        @Override
                        public void onTick(long l) {
                            progressBar.setVisibility(View.VISIBLE);
                            textoBotaoNome.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFinish() {
                            botaoSortear.setEnabled(true);
                            progressBar.setVisibility(View.GONE);
                            textoBotaoNome.setVisibility(View.VISIBLE);
                            //CHAMANTO A FUNÇÃO DE SORTEAR
                            quantidadeRecebida = Integer.parseInt(quantidadeNome);
                            Collections.shuffle(listNomes, new Random());
                            sortearNomes();

                        }
                    }.start();
                    Log.d("Limits", "Premium On");

                }

            }
        });
    }

    /**
     * Installs the team-mode handler: each tap waits 3 seconds and then moves the next group of
     * names from listNomes into a single result line.
     */
    private void grupo() {

        botaoSortear.setEnabled(true);
        textoBotaoNome.setEnabled(true);
        // SortearNomes os nomes clicando no botão
        botaoSortear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (prefs.getPremium() == 0) {
                    // Same monthly gate as in individual: non-premium taps over the cap only get
                    // the toast.
                    if (sorteiosRealizados < limiteSorteiosPorMes) {
                        long duration = TimeUnit.SECONDS.toMillis(3);
                        botaoSortear.setEnabled(false);
                        // Same 3-second delay as in individual; the button is re-enabled in
                        // onFinish before showNextGroup, which may disable it again once the pool
                        // is empty.
                        new CountDownTimer(duration, 10000) {
                            @Override
                            public void onTick(long l) {
                                progressBar.setVisibility(View.VISIBLE);
                                textoBotaoNome.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFinish() {
                                botaoSortear.setEnabled(true);
                                progressBar.setVisibility(View.GONE);
                                textoBotaoNome.setVisibility(View.VISIBLE);
                                //CHAMANTO A FUNÇÃO DE SORTEAR
                                Collections.shuffle(listNomes);
                                showNextGroup();

                                // The save listener is replaced after every team draw. Each save
                                // stores the whole listResultados accumulated so far, not just the
                                // last team.
                                salvarResultado.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        DadosModel dadosModel = new DadosModel();
                                        AlertDialog alertDialog = new AlertDialog.Builder(SortearNomes.this, R.style.AlertDialogCustom)
                                                .setView(getLayoutInflater().inflate(R.layout.alert_salvar, null))
                                                .create();
                                        alertDialog.setCancelable(false);

                                        // alertSalva replaces the view handed to the builder, and
                                        // its buttons are the ones wired below, so all of the
                                        // dialog's behaviour comes from this inflated view.
                                        View alertSalva = getLayoutInflater().inflate(R.layout.alert_salvar, null);
                                        alertDialog.setView(alertSalva);
                                        TextView txtMensagem = alertSalva.findViewById(R.id.txtMensagem);

                                        txtMensagem.setText(getString(R.string.do_you_wanna_save_result));

                                        Button btAlertSalvar = alertSalva.findViewById(R.id.btSalvaralert);
                                        Button btAlertCancelar = alertSalva.findViewById(R.id.btCancelaralert);

                                        btAlertSalvar.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // A second dialog asks for a label. The confirmation
                                                // dialog is dismissed right after this one is shown,
                                                // so only the label dialog stays on screen.
                                                AlertDialog.Builder dialog = new AlertDialog.Builder(SortearNomes.this);
                                                dialog.setCancelable(false);

                                                View viewAlert = getLayoutInflater().inflate(R.layout.adapter_grupo, null);
                                                dialog.setView(viewAlert);

                                                EditText editGrupo = viewAlert.findViewById(R.id.editGrupo);
                                                dialog.setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {

                                                        String grupo = editGrupo.getText().toString();

                                                        // The typed text, which may be empty, is passed as
                                                        // the label together with a date value built by
                                                        // DateCustom from the current date; the success
                                                        // toast is shown right after the call.
                                                        dadosModel.salvarResultadoNomesGrupo(listResultados, DateCustom.mesAnoDataEscolhida(DateCustom.dataAtual()), grupo);
                                                        Toast.makeText(SortearNomes.this, getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show();


                                                    }
                                                })
                                                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                dialogInterface.dismiss();
                                                                Toast.makeText(SortearNomes.this, getString(R.string.canceled), Toast.LENGTH_SHORT).show();
                                                            }
                                                        })
                                                        .show();

                                                alertDialog.dismiss();
                                            }
                                        });

                                        btAlertCancelar.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                alertDialog.dismiss();
                                                Toast.makeText(SortearNomes.this, getString(R.string.canceled), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                });

                            }
                        }.start();
                        // The count goes up at tap time, as in the individual mode.
                        sorteiosRealizados++;
                        sharedPrefManager.incrementDrawCount();
                    } else {
                        Toast.makeText(SortearNomes.this, "Você atingiu o limite de sorteio desse mes, por favor volte proximo mes", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Premium team draws use the same timer and the same save flow as above,
                    // without the counter.
                    long duration = TimeUnit.SECONDS.toMillis(3);
                    botaoSortear.setEnabled(false);
                    new CountDownTimer(duration, 10000) {
                        @Override
                        public void onTick(long l) {
                            progressBar.setVisibility(View.VISIBLE);
                            textoBotaoNome.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFinish() {
                            botaoSortear.setEnabled(true);
                            progressBar.setVisibility(View.GONE);
                            textoBotaoNome.setVisibility(View.VISIBLE);
                            //CHAMANTO A FUNÇÃO DE SORTEAR
                            Collections.shuffle(listNomes);
                            showNextGroup();

                            // Set anew after every premium team draw, so the save always points at
                            // the current listResultados.
                            salvarResultado.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    DadosModel dadosModel = new DadosModel();
                                    AlertDialog alertDialog = new AlertDialog.Builder(SortearNomes.this, R.style.AlertDialogCustom)
                                            .setView(getLayoutInflater().inflate(R.layout.alert_salvar, null))
                                            .create();
                                    alertDialog.setCancelable(false);

                                    View alertSalva = getLayoutInflater().inflate(R.layout.alert_salvar, null);
                                    alertDialog.setView(alertSalva);
                                    TextView txtMensagem = alertSalva.findViewById(R.id.txtMensagem);

                                    txtMensagem.setText(getString(R.string.do_you_wanna_save_result));

                                    Button btAlertSalvar = alertSalva.findViewById(R.id.btSalvaralert);
                                    Button btAlertCancelar = alertSalva.findViewById(R.id.btCancelaralert);

                                    btAlertSalvar.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            AlertDialog.Builder dialog = new AlertDialog.Builder(SortearNomes.this);
                                            dialog.setCancelable(false);

                                            View viewAlert = getLayoutInflater().inflate(R.layout.adapter_grupo, null);
                                            dialog.setView(viewAlert);

                                            EditText editGrupo = viewAlert.findViewById(R.id.editGrupo);
                                            dialog.setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {

                                                    String grupo = editGrupo.getText().toString();

                                                    dadosModel.salvarResultadoNomesGrupo(listResultados, DateCustom.mesAnoDataEscolhida(DateCustom.dataAtual()), grupo);
                                                    Toast.makeText(SortearNomes.this, getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show();


                                                }
                                            })
                                                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            dialogInterface.dismiss();
                                                            Toast.makeText(SortearNomes.this, getString(R.string.canceled), Toast.LENGTH_SHORT).show();
                                                        }
                                                    })
                                                    .show();

                                            alertDialog.dismiss();
                                        }
                                    });

                                    btAlertCancelar.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            alertDialog.dismiss();
                                            Toast.makeText(SortearNomes.this, getString(R.string.canceled), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            });

                        }
                    }.start();
                }

            }
        });
    }

    /**
     * Moves one random name from listNomes into listResultados as a numbered line, then rebinds
     * the list and rewires the save button for individual results.
     */
    private void sortearNomes() {
        // The quantity extra is parsed again here; a null or non-numeric value throws
        // NumberFormatException.
        int quantidadeGrupo = Integer.parseInt(getIntent().getStringExtra("Quantidade"));
        //CASO A LISTA ESCOLHIDA FOR MAIOR QUE A LISTA ORIGINAL, DAR A MENSAGEM AO USUÁRIO
        if (posicaoAtual >= quantidadeGrupo || listNomes.isEmpty()) {

            botaoSortear.setEnabled(false);
            textoBotaoNome.setVisibility(View.GONE);
            Toast.makeText(this, getString(R.string.there_are_no_names), Toast.LENGTH_SHORT).show();
            // Only an empty pool stops the method here; this return avoids calling nextInt with 0,
            // which would throw.
            if (listNomes.isEmpty()) {
                return;
            }

        }
        // Sorteie um nome aleatório da lista.
        int nomeSorteado = random.nextInt(listNomes.size());

        // Recupere o nome sorteado da lista
        String nomeEscolhido = listNomes.get(nomeSorteado);

        cont++;
        listResultados.add(cont + " " + nomeEscolhido);
        // Removal by int index, so the element at that position is removed even when the same name
        // appears more than once.
        listNomes.remove(nomeSorteado);

        posicaoAtual++;
        // Setting the same adapter again makes the RecyclerView rebind and show the name just
        // added to listResultados.
        resultadoNomes.setAdapter(adapter);

        // Replaced after each draw; the dialog it opens saves the whole of listResultados as it is
        // at the moment the label is confirmed.
        salvarResultado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DadosModel dadosModel = new DadosModel();

                // Checked at click time, though this listener is only installed after a name has
                // been added.
                if (listResultados.isEmpty()) {
                    Toast.makeText(SortearNomes.this, getString(R.string.nothing_to_save), Toast.LENGTH_SHORT).show();

                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(SortearNomes.this, R.style.AlertDialogCustom)
                            .setView(getLayoutInflater().inflate(R.layout.alert_salvar, null))
                            .create();
                    alertDialog.setCancelable(false);

                    View alertSalva = getLayoutInflater().inflate(R.layout.alert_salvar, null);
                    alertDialog.setView(alertSalva);
                    TextView txtMensagem = alertSalva.findViewById(R.id.txtMensagem);

                    txtMensagem.setText(getString(R.string.do_you_wanna_save_result));

                    Button btAlertSalvar = alertSalva.findViewById(R.id.btSalvaralert);
                    Button btAlertCancelar = alertSalva.findViewById(R.id.btCancelaralert);

                    btAlertSalvar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(SortearNomes.this);
                            dialog.setCancelable(false);

                            View viewAlert = getLayoutInflater().inflate(R.layout.adapter_grupo, null);
                            dialog.setView(viewAlert);

                            EditText editGrupo = viewAlert.findViewById(R.id.editGrupo);
                            dialog.setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    String grupo = editGrupo.getText().toString();

                                    // Individual results go to salvarResultadoNomesIndividual;
                                    // team draws call salvarResultadoNomesGrupo with the same kind
                                    // of arguments.
                                    dadosModel.salvarResultadoNomesIndividual(listResultados, DateCustom.mesAnoDataEscolhida(DateCustom.dataAtual()), grupo);
                                    Toast.makeText(SortearNomes.this, getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show();


                                }
                            })
                                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            Toast.makeText(SortearNomes.this, getString(R.string.canceled), Toast.LENGTH_SHORT).show();
                                        }
                                    })
                                    .show();

                            alertDialog.dismiss();
                        }
                    });

                    btAlertCancelar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                            Toast.makeText(SortearNomes.this, getString(R.string.canceled), Toast.LENGTH_SHORT).show();
                        }
                    });
                    alertDialog.show();
                }


            }
        });
    }

    /**
     * Takes up to the requested number of names from the front of the reshuffled pool, joins them
     * with "; " into one numbered team line, and disables the button once the pool is empty.
     */
    private void showNextGroup() {
        // Parsed on every call; a missing or non-numeric quantity throws before any name is
        // removed.
        int quantidadeGrupo = Integer.parseInt(getIntent().getStringExtra("Quantidade"));

        Collections.shuffle(listNomes);

        // Cria um StringBuilder para construir a string para o grupo
        StringBuilder grupoStringBuilder = new StringBuilder();

        // Adiciona os nomes do grupo à StringBuilder
        for (int i = 0; i < quantidadeGrupo && !listNomes.isEmpty(); i++) {

            String nomeEscolhido = listNomes.get(0);
            grupoStringBuilder.append(nomeEscolhido);

            // Adiciona um separador (como ";" em vez de ",") se não for o último nome do grupo
            if (i < quantidadeGrupo - 1) {
                grupoStringBuilder.append("; ");
            }

            // Remove o nome da lista
            listNomes.remove(0);

        }

        cont++;
        // Adicione a string do grupo à lista de equipes
        listResultados.add(getString(R.string.team) + " " + cont + ": " + grupoStringBuilder.toString().replaceAll("; $", ""));
        // Rebinds the list so the new team shows, as sortearNomes does after each name.
        resultadoNomes.setAdapter(adapter);


        // Checked after adding the team, so the team that used up the last names is still shown
        // before the button is disabled.
        if (listNomes.isEmpty()) {
            botaoSortear.setEnabled(false);
            textoBotaoNome.setVisibility(View.GONE);
            Toast.makeText(this, getString(R.string.there_are_no_names), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(SortearNomes.this, SorteioNome.class);
        // Passes the account flag on so the next screen knows whether a user account is present,
        // as this one did when showing the save button.
        intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, recebe);
        startActivity(intent);

        finish();


    }
}
