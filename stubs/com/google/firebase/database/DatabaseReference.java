// Stand-in (stubs/): referência a um caminho do banco em memória de FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private static final String ALFABETO = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long ultimoTempo;
    private static long sequencia;

    private final FirebaseDatabase banco;
    private final List<String> caminho;

    DatabaseReference(FirebaseDatabase banco, List<String> caminho) {
        this.banco = banco;
        this.caminho = caminho;
    }

    public DatabaseReference child(String caminhoFilho) {
        List<String> novo = new ArrayList<>(caminho);
        for (String parte : caminhoFilho.split("/")) {
            if (!parte.isEmpty()) novo.add(parte);
        }
        return new DatabaseReference(banco, novo);
    }

    /** Novo filho com chave única que segue a ordem do tempo: 8 caracteres de tempo e 12 de sequência. */
    public DatabaseReference push() {
        long agora = System.currentTimeMillis();
        long seq;
        synchronized (DatabaseReference.class) {
            // Keys made in the same millisecond differ only by a counter from 0, where the library
            // adds random characters after the time.
            sequencia = agora == ultimoTempo ? sequencia + 1 : 0;
            ultimoTempo = agora;
            seq = sequencia;
        }
        return child(codificar(agora, 8) + codificar(seq, 12));
    }

    private static String codificar(long valor, int tamanho) {
        char[] chars = new char[tamanho];
        for (int i = tamanho - 1; i >= 0; i--) {
            chars[i] = ALFABETO.charAt((int) (valor % 64));
            valor /= 64;
        }
        return new String(chars);
    }

    public String getKey() {
        return caminho.isEmpty() ? null : caminho.get(caminho.size() - 1);
    }

    public Task<Void> setValue(Object valor) {
        banco.gravar(caminho, FirebaseDatabase.converter(valor));
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> valores) {
        // Each entry is a separate write, so listeners get one delivery per key; the library
        // applies the whole map as one update.
        for (Map.Entry<String, Object> e : valores.entrySet()) child(e.getKey()).setValue(e.getValue());
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        banco.ouvir(caminho, listener, true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        banco.pararDeOuvir(caminho, listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        banco.ouvir(caminho, listener, false);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", caminho);
    }
}
