/*
 * Dice screen. It reads the dice count and the account extra from the launching intent, shows that
 * many of the three die views, and rolls every shown die on each tap of the container. Back
 * reopens TelaPrincipal with the account extra it received, so the guest or signed-in state
 * carries through.
 */
package com.talrovan.sorteiofacil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;
import java.util.Random;

/**
 * Jogo de dados: mostra a quantidade de dados escolhida em TipodeDados ("dados", 1 a 3), e cada
 * toque rola todos os dados mostrados.
 */
public class JogodeDados extends AppCompatActivity {

    /**
     * Index k holds face k+1. nextInt(6) returns 0 to 5, so each face is equally likely.
     */
    private final int[] faces = {R.drawable.d1, R.drawable.d2, R.drawable.d3, R.drawable.d4, R.drawable.d5, R.drawable.d6};
    private final Random random = new Random();
    private String receberDados;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jogode_dados);

        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.dice_roller);

        receberDados = getIntent().getStringExtra(TelaPrincipal.VERIFICAR_CONTA);
        // Defaults to one die when the extra is absent. For example, 2 leaves die1 and die2
        // visible and die3 GONE.
        int quantidade = getIntent().getIntExtra("dados", 1);

        ImageView[] dados = {findViewById(R.id.die1), findViewById(R.id.die2), findViewById(R.id.die3)};
        for (int i = 0; i < dados.length; i++) {
            dados[i].setVisibility(i < quantidade ? View.VISIBLE : View.GONE);
        }

        // Cada dado mostrado cai numa face de 1 a 6
        findViewById(R.id.diceContainer).setOnClickListener(v -> {
            // Only the first quantidade views are rolled, which are exactly the visible ones.
            for (int i = 0; i < quantidade; i++) {
                dados[i].setImageResource(faces[random.nextInt(faces.length)]);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Como nos outros jogos, volta à TelaPrincipal com o extra da conta
        Intent intent = new Intent(JogodeDados.this, TelaPrincipal.class);
        intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
        startActivity(intent);
        finish();
    }
}
