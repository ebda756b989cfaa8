/*
 * Static helpers that give screens the database root and the signed-in user's ID, which they
 * combine into per-user paths.
 */
package com.talrovan.sorteiofacil.Help;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class ConfiguracaoFirebase {

    /**
     * Filled on the first call and then reused for the life of the process.
     */
    private static DatabaseReference referenciaFirebase;

    // Retorna a raiz do banco de dados
    public static DatabaseReference getDatabaseReference() {
        if (referenciaFirebase == null) {
            referenciaFirebase = FirebaseDatabase.getInstance().getReference();
        }
        return referenciaFirebase;
    }

    // Retorna o id do usuário logado, ou null se ninguém fez login
    public static String getidUsuario() {
        FirebaseUser usuario = FirebaseAuth.getInstance().getCurrentUser();
        return usuario == null ? null : usuario.getUid();
    }
}
