/*
 * Email and password sign-in. The button handler checks both fields, and only when both are filled
 * does logarUsuario call FirebaseAuth. On success it opens TelaPrincipal marked with CONTA_USUARIO
 * and finishes itself, so back does not return to the login screen. On failure it shows a toast
 * with the auth error message. A separate link opens EsqueciSenha.
 */
package com.talrovan.sorteiofacil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

/**
 * Tela de login. Com sucesso, volta à TelaPrincipal como usuário logado (CONTA_USUARIO).
 */
public class LoginActivity extends AppCompatActivity {

    private EditText campoEmail, campoSenha;
    private ProgressBar progressLogin;
    private FirebaseAuth autenticacao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.signin);

        campoEmail = findViewById(R.id.editEmail);
        campoSenha = findViewById(R.id.editSenha);
        progressLogin = findViewById(R.id.pgrLogin);
        Button entrar = findViewById(R.id.btEntrar);
        autenticacao = FirebaseAuth.getInstance();

        entrar.setOnClickListener(v -> {
            // The email is trimmed and the password is not. An email of only spaces therefore
            // counts as empty, while spaces in a password are kept.
            String email = campoEmail.getText().toString().trim();
            String senha = campoSenha.getText().toString();

            // The email is checked first, so with both fields blank only the email field shows the
            // error.
            if (email.isEmpty()) {
                campoEmail.setError(getString(R.string.required_field));
            } else if (senha.isEmpty()) {
                campoSenha.setError(getString(R.string.required_field));
            } else {
                logarUsuario(email, senha);
            }
        });

        findViewById(R.id.esqueceu_a_senha).setOnClickListener(v ->
                startActivity(new Intent(LoginActivity.this, EsqueciSenha.class)));
    }

    private void logarUsuario(String email, String senha) {
        // The progress bar is shown while the request runs and is hidden in the completion
        // callback, before either branch.
        progressLogin.setVisibility(View.VISIBLE);
        autenticacao.signInWithEmailAndPassword(email, senha).addOnCompleteListener(task -> {
            progressLogin.setVisibility(View.GONE);
            if (task.isSuccessful()) {
                Intent intent = new Intent(LoginActivity.this, TelaPrincipal.class);
                intent.putExtra(TelaPrincipal.VERIFICAR_CONTA, TelaPrincipal.CONTA_USUARIO);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(LoginActivity.this, getString(R.string.invalid_credentials) + " "
                        + Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
