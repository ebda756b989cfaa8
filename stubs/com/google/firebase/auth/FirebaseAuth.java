// Stand-in (stubs/): substitui o Firebase Authentication, que os registros não servem.
// Entra com qualquer e-mail bem formado e senha de 6 ou mais caracteres; o uid vem do e-mail.
package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instancia;
    private FirebaseUser usuarioAtual;

    public static synchronized FirebaseAuth getInstance() {
        if (instancia == null) instancia = new FirebaseAuth();
        return instancia;
    }

    public FirebaseUser getCurrentUser() {
        return usuarioAtual;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String senha) {
        if (!emailValido(email)) {
            return Tasks.forException(new IllegalArgumentException("O endereço de e-mail está mal formatado."));
        }
        if (senha == null || senha.length() < 6) {
            return Tasks.forException(new IllegalArgumentException("A senha deve ter pelo menos 6 caracteres."));
        }
        String normalizado = email.trim().toLowerCase(Locale.ROOT);
        // Any well-formed address signs in with any password of six or more characters, and the
        // uid is the address's name-based UUID without dashes, so one address always gets one uid;
        // the service checks a stored account instead.
        String uid = UUID.nameUUIDFromBytes(normalizado.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        usuarioAtual = new FirebaseUser(uid);
        return Tasks.forResult(new AuthResult() { });
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!emailValido(email)) {
            return Tasks.forException(new IllegalArgumentException("O endereço de e-mail está mal formatado."));
        }
        // Sends nothing; any well-formed address succeeds.
        return Tasks.forResult(null);
    }

    private static boolean emailValido(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
