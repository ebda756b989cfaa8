/*
 * Home screen that wires six cards to their screens and opens the subscriptions screen from the
 * menu. The account extra read in onCreate is kept in receberDados and copied into every card's
 * intent, so the guest or signed-in state reaches each game. The subscriptions screen is opened
 * without that extra.
 */
package com.talrovan.sorteiofacil;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Tela inicial: cada card abre um sorteio ou jogo, levando adiante o extra VERIFICAR_CONTA.
 */
public class TelaPrincipal extends AppCompatActivity {

    // Chave do extra que diz se há conta, e o valor dela para um usuário logado (null = convidado)
    public static final String VERIFICAR_CONTA = "VERIFICAR_CONTA";
    public static final String CONTA_USUARIO = "CONTA_USUARIO";

    private String receberDados;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela_principal);

        receberDados = getIntent().getStringExtra(VERIFICAR_CONTA);

        abrirAoClicar(R.id.cardNumeros, IntervaloActivity.class);
        abrirAoClicar(R.id.cardNome, SorteioNome.class);
        abrirAoClicar(R.id.cardDados, TipodeDados.class);
        abrirAoClicar(R.id.cardBolaMagica, BolaMagica.class);
        abrirAoClicar(R.id.cardCaraouCoroa, CaraouCoroa.class);
        abrirAoClicar(R.id.cardGarrafa, JogodaGarrafa.class);
    }

    /**
     * This screen is not finished when a card opens its target, so it stays below the new screen.
     * Games such as JogodeDados instead start a fresh TelaPrincipal on back, passing the extra
     * back.
     */
    private void abrirAoClicar(int idCard, Class<?> tela) {
        findViewById(idCard).setOnClickListener(v -> {
            Intent intent = new Intent(TelaPrincipal.this, tela);
            intent.putExtra(VERIFICAR_CONTA, receberDados);
            startActivity(intent);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_principal, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.assinaturas) {
            startActivity(new Intent(TelaPrincipal.this, AssinaturasActivity.class));
        }
        // Always defers to super, so items other than assinaturas keep their default handling.
        return super.onOptionsItemSelected(item);
    }
}
