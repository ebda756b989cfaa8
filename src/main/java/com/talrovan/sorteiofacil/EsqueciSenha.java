/*
 * Sends a password reset email through Firebase Authentication. onCreate hides the action bar,
 * init binds the email field, button and progress bar and gets the FirebaseAuth instance, and
 * clickListener wires the button. A click trims the typed address; an empty one gets a field
 * error, otherwise resetPass shows the progress bar and asks Firebase to send the mail. On success
 * a custom dialog leads to LoginActivity; on failure a toast shows the error text.
 */
package com.talrovan.sorteiofacil;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

public class EsqueciSenha extends AppCompatActivity {

    private EditText email;
    private  Button enviar;
    private FirebaseAuth auth;
    private ProgressBar progressEsq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esqueci_senha);

        Objects.requireNonNull(getSupportActionBar()).hide();

        // init must run before clickListener, because the listener is set on enviar and later uses
        // auth and progressEsq.
        init();//BIND
        clickListener();
    }

    private void init(){
        email = findViewById(R.id.edtEmailEsq);
        enviar = findViewById(R.id.btnEnviarEsq);
        progressEsq = findViewById(R.id.progressEsq);

        auth = FirebaseAuth.getInstance();

    }

    private void clickListener(){
        enviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String getEmail = email.getText().toString().trim();

                if(getEmail.isEmpty()){ //IF the email field is not filled
                    email.setError(getString(R.string.required_field));
                    // Returning here shows no progress bar and sends no request.
                    return;
                } else{
                    resetPass(getEmail);
                }

            }
        });
    }

    /**
     * The button is never disabled, so each click while a request is pending sends another one.
     */
    private void resetPass(String emailGet){
        progressEsq.setVisibility(View.VISIBLE); //MAKES THE PROGRESS BAR VISIBLE. MAY BE A LOADING ANIMATION
        // The request runs in the background; the listener gets the result later on the main
        // thread, which allows the view changes below.
        auth.sendPasswordResetEmail(emailGet)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if(task.isSuccessful()){ //if email was sent
                            progressEsq.setVisibility(View.GONE);
                            //INFLATE MY CUSTOM ALERT DIALOG
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(EsqueciSenha.this);
                            AlertDialog dialogEsqueci = alertDialog.create();
                            View dialogView = LayoutInflater.from(EsqueciSenha.this).inflate(R.layout.dialog_esqueci_senha, findViewById(R.id.layoutDialogForgot));

                            Button gotIt = dialogView.findViewById(R.id.gotIt);

                            dialogEsqueci.setView(dialogView);
                            // Not cancelable, so back or an outside tap cannot close it; gotIt is
                            // the only way out.
                            dialogEsqueci.setCancelable(false);
                            // A transparent window background, so only the custom layout's own
                            // shape shows.
                            Objects.requireNonNull(dialogEsqueci.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialogEsqueci.show();


                            gotIt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens a new LoginActivity and finishes this screen, so back
                                    // does not return to the reset form.
                                    startActivity(new Intent(EsqueciSenha.this, LoginActivity.class));
                                    finish();
                                }
                            });

                        } else{ //If email was not sent due to error
                            // The bar is hidden in both branches, so the user can try again after
                            // an error.
                            progressEsq.setVisibility(View.GONE);
                            Toast.makeText(EsqueciSenha.this, "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
}
