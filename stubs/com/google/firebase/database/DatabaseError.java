// Stand-in (stubs/): erro de leitura do Firebase. O banco em memória nunca cancela uma leitura.
package com.google.firebase.database;

public class DatabaseError {

    private final String mensagem;

    DatabaseError(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getMessage() {
        return mensagem;
    }
}
