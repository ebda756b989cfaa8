/*
 * Screen where the user picks one, two or three dice and then starts JogodeDados with that choice.
 * Each of the three cards highlights itself, dims the other two and stores its count in qtdDados;
 * the confirm button reads qtdDados and launches the game with the count under the "dados" extra.
 * The account string received from the previous screen under TelaPrincipal.VERIFICAR_CONTA is
 * passed on unchanged.
 */
package com.talrovan.sorteiofacil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Objects;

public class TipodeDados extends AppCompatActivity  {

    private Button escolhido;
    /**
     * Zero until a card is tapped; while it is zero, the confirm button does nothing.
     */
    private int qtdDados=0;
    private RelativeLayout cardOne, cardTwo, cardThree;

    /**
     * Null when the starting Intent lacks the extra, and it is then forwarded as null.
     */
    private String receberDados;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tipode_dados);

            // requireNonNull throws NullPointerException if the activity's theme provides no
            // action bar, ending onCreate here.
            Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.select_option);

            cardOne = findViewById(R.id.cardDice1);
            cardTwo = findViewById(R.id.cardDice2);
            cardThree = findViewById(R.id.cardDice3);

            escolhido = findViewById(R.id.btEscolhido);
        //Recuperar dados da anterior atraves do Intent
        Intent receberDadosAtividadeAnterior = getIntent();
        // Read once here and reused for every launch of the game from this screen.
        receberDados = receberDadosAtividadeAnterior.getStringExtra(TelaPrincipal.VERIFICAR_CONTA);

        cardOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting all three backgrounds on each tap keeps exactly one card drawn as
                // selected.
                cardOne.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.select_focus));
                cardTwo.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.select_notfocus));
                cardThree.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.select_notfocus));
                qtdDados = 1;
            }
        });

        cardTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardOne.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.select_notfocus));
                cardTwo.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.select_focus));
                cardThree.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.select_notfocus));
                qtdDados = 2;
            }
        });

        cardThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardOne.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.select_notfocus));
                cardTwo.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.select_notfocus));
                cardThree.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.select_focus));
                qtdDados = 3;
            }
        });

        escolhido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The three checks are separate ifs, but qtdDados holds a single value, so at most
                // one game activity starts per tap.
                if (qtdDados == 1) {
                    Intent iniciarJogodeDados_um = new Intent(TipodeDados.this, JogodeDados.class);
                    // The count is sent as an int extra under the key "dados"; only 1, 2 or 3 are
                    // ever sent from here.
                    iniciarJogodeDados_um.putExtra("dados", 1);
                    iniciarJogodeDados_um.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
                    // No finish() is called, so Back returns to this screen with qtdDados still
                    // set.
                    startActivity(iniciarJogodeDados_um);
                }
                if (qtdDados == 2) {
                    Intent iniciarJogodeDados_dois = new Intent(TipodeDados.this, JogodeDados.class);
                    iniciarJogodeDados_dois.putExtra("dados", 2);
                    iniciarJogodeDados_dois.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
                    startActivity(iniciarJogodeDados_dois);
                }

                if (qtdDados == 3) {
                    Intent iniciarJogodeDados_tres = new Intent(TipodeDados.this, JogodeDados.class);
                    iniciarJogodeDados_tres.putExtra("dados", 3);
                    iniciarJogodeDados_tres.putExtra(TelaPrincipal.VERIFICAR_CONTA, receberDados);
                    startActivity(iniciarJogodeDados_tres);
                }
            }
        });

    }

}
