// Stand-in (stubs/): retrato imutável de um caminho do banco em memória de FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String chave;
    private final Object valor;

    DataSnapshot(String chave, Object valor) {
        this.chave = chave;
        this.valor = valor;
    }

    public boolean exists() {
        return valor != null;
    }

    public String getKey() {
        return chave;
    }

    public DataSnapshot child(String caminho) {
        Object no = valor;
        String ultima = caminho;
        for (String parte : caminho.split("/")) {
            if (parte.isEmpty()) continue;
            no = no instanceof Map ? ((Map<?, ?>) no).get(parte) : null;
            ultima = parte;
        }
        return new DataSnapshot(ultima, no);
    }

    /** Os filhos na ordem das chaves do Firebase. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> filhos = new ArrayList<>();
        if (valor instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) valor).entrySet()) filhos.add(new DataSnapshot((String) e.getKey(), e.getValue()));
        }
        return filhos;
    }

    public Object getValue() {
        return valor;
    }

    public <T> T getValue(Class<T> tipo) {
        // Only casts, so asking for a type other than the stored one throws ClassCastException;
        // the library also maps data onto custom classes.
        return tipo.cast(valor);
    }
}
