package com.talrovan.sorteiofacil.Help;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {
    private static final String PREF_NAME = "MyAppPrefs";
    private static final String KEY_DRAW_COUNT = "draw_count";
    private static final String KEY_MONTH = "current_month";

    /**
     * All keys live in the private "MyAppPrefs" file.
     */
    private SharedPreferences sharedPreferences;

    public SharedPrefManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // Retorna o número de sorteios realizados
    public int getDrawCount() {
        return sharedPreferences.getInt(KEY_DRAW_COUNT, 0);  // Inicialmente é 0
    }

    // Aumenta o número de sorteios
    public void incrementDrawCount() {
        // Read then write, so two concurrent calls can lose an increment.
        int currentCount = getDrawCount();
        // apply updates memory at once and writes to disk in the background.
        sharedPreferences.edit().putInt(KEY_DRAW_COUNT, currentCount + 1).apply();
    }

    // Reseta o número de sorteios para 0
    public void resetDrawCount() {
        sharedPreferences.edit().putInt(KEY_DRAW_COUNT, 0).apply();
    }

    // Retorna o mês atual
    public int getMonth() {
        // -1 means no month was ever saved. The stored value is not range-checked.
        return sharedPreferences.getInt(KEY_MONTH, -1);  // Retorna -1 se não houver valor salvo
    }

    // Salva o mês atual
    public void setMonth(int month) {
        sharedPreferences.edit().putInt(KEY_MONTH, month).apply();
    }

    // Método para salvar o número de sorteios locais
    public void saveDrawCount(int count) {
        // Writes the same key as incrementDrawCount, so this overwrites that counter.
        sharedPreferences.edit().putInt(KEY_DRAW_COUNT, count).apply();
    }

    // Método para recuperar o número de sorteios locais
    public int getSavedDrawCount() {
        // Same key and default as getDrawCount, so both return the same value.
        return sharedPreferences.getInt(KEY_DRAW_COUNT, 0);  // Retorna 0 como valor padrão
    }
}
