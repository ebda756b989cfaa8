// Stand-in (stubs/): substitui o Firebase Realtime Database, que os registros não servem.
// Um banco em memória por processo: uma árvore de nós com ouvintes de valor.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instancia;

    /** Ordem das chaves do Firebase: chaves inteiras pelo número, depois as outras como texto. */
    static final Comparator<String> ORDEM_CHAVES = (a, b) -> {
        Integer na = comoInteiro(a), nb = comoInteiro(b);
        if (na != null && nb != null) return na.compareTo(nb);
        if (na != null) return -1;
        if (nb != null) return 1;
        return a.compareTo(b);
    };

    private final Map<String, Object> raiz = new TreeMap<>(ORDEM_CHAVES);
    private final List<Ouvinte> ouvintes = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instancia == null) instancia = new FirebaseDatabase();
        return instancia;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    private static Integer comoInteiro(String chave) {
        if (!chave.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long valor = Long.parseLong(chave);
        return valor == (int) valor ? (int) valor : null;
    }

    /** Lê o valor (folha ou mapa) de um caminho; null se não existe. */
    synchronized Object ler(List<String> caminho) {
        Object no = raiz;
        for (String parte : caminho) {
            if (!(no instanceof Map)) return null;
            no = ((Map<?, ?>) no).get(parte);
        }
        return copiar(no);
    }

    /** Grava um valor já convertido (null remove) e avisa os ouvintes afetados. */
    @SuppressWarnings("unchecked")
    synchronized void gravar(List<String> caminho, Object valor) {
        if (caminho.isEmpty()) {
            // A leaf written at the root is dropped, so the root becomes empty; the library stores
            // a leaf there.
            raiz.clear();
            if (valor instanceof Map) raiz.putAll((Map<String, Object>) valor);
        } else {
            Map<String, Object> no = raiz;
            List<Map<String, Object>> pais = new ArrayList<>();
            for (String parte : caminho.subList(0, caminho.size() - 1)) {
                pais.add(no);
                Object filho = no.get(parte);
                if (!(filho instanceof Map)) {
                    if (valor == null) return;
                    filho = new TreeMap<String, Object>(ORDEM_CHAVES);
                    no.put(parte, filho);
                }
                no = (Map<String, Object>) filho;
            }
            String ultima = caminho.get(caminho.size() - 1);
            if (valor == null) no.remove(ultima); else no.put(ultima, valor);
            // Um nó que ficou vazio some, como no Firebase.
            for (int i = pais.size() - 1; i >= 0 && no.isEmpty(); i--) {
                pais.get(i).remove(caminho.get(i));
                no = pais.get(i);
            }
        }
        // Every listener on an ancestor or descendant path gets a snapshot after each write, even
        // if its value did not change; the library raises events only on change.
        for (Ouvinte o : new ArrayList<>(ouvintes)) {
            if (relacionados(o.caminho, caminho)) entregar(o.caminho, o.listener);
        }
    }

    synchronized void ouvir(List<String> caminho, ValueEventListener listener, boolean sempre) {
        if (sempre) ouvintes.add(new Ouvinte(caminho, listener));
        entregar(caminho, listener);
    }

    synchronized void pararDeOuvir(List<String> caminho, ValueEventListener listener) {
        ouvintes.removeIf(o -> o.listener == listener && o.caminho.equals(caminho));
    }

    /** Entrega ao ouvinte, na thread principal, o retrato do caminho neste momento. */
    private void entregar(List<String> caminho, ValueEventListener listener) {
        DataSnapshot retrato = new DataSnapshot(caminho.isEmpty() ? null : caminho.get(caminho.size() - 1), ler(caminho));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(retrato));
    }

    private static boolean relacionados(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    /** Converte o que o app grava: texto, número e booleano são folhas; lista e mapa viram filhos. */
    static Object converter(Object valor) {
        if (valor == null || valor instanceof String || valor instanceof Boolean) return valor;
        if (valor instanceof Number) {
            Number n = (Number) valor;
            return (valor instanceof Double || valor instanceof Float) && n.doubleValue() != Math.rint(n.doubleValue())
                    ? (Object) n.doubleValue() : (Object) n.longValue();
        }
        Map<String, Object> filhos = new TreeMap<>(ORDEM_CHAVES);
        if (valor instanceof List) {
            List<?> lista = (List<?>) valor;
            for (int i = 0; i < lista.size(); i++) colocar(filhos, String.valueOf(i), lista.get(i));
        } else if (valor instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) valor).entrySet()) colocar(filhos, String.valueOf(e.getKey()), e.getValue());
        } else {
            // A plain object throws here; the library serializes its public fields and getters.
            throw new IllegalArgumentException("Tipo não suportado: " + valor.getClass().getName());
        }
        return filhos.isEmpty() ? null : filhos;
    }

    private static void colocar(Map<String, Object> filhos, String chave, Object valor) {
        Object convertido = converter(valor);
        if (convertido != null) filhos.put(chave, convertido);
    }

    @SuppressWarnings("unchecked")
    private static Object copiar(Object no) {
        if (!(no instanceof Map)) return no;
        Map<String, Object> copia = new TreeMap<>(ORDEM_CHAVES);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) no).entrySet()) copia.put(e.getKey(), copiar(e.getValue()));
        return copia;
    }

    private static class Ouvinte {
        final List<String> caminho;
        final ValueEventListener listener;

        Ouvinte(List<String> caminho, ValueEventListener listener) {
            this.caminho = caminho;
            this.listener = listener;
        }
    }
}
