/*
 * Wraps one private SharedPreferences file named after the app_name resource. One editor created
 * in the constructor serves every write: each setter puts its value and calls apply, which updates
 * memory at once and writes to disk in the background. The generic getters return the caller's
 * default when a key is absent. The premium and flag accessors use fixed keys with defaults of 0
 * and false.
 */
package com.talrovan.sorteiofacil.Utilies;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrovan.sorteiofacil.R;

public class Prefs {

    private final SharedPreferences sharedPreferences;
    /**
     * Because each setter applies right after its put, no change is left pending on this shared
     * editor between calls.
     */
    private final SharedPreferences.Editor editor;

    public Prefs(Context context){
        this.sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
    }

    public void setInt(String key, int value){
        editor.putInt(key, value);
        editor.apply();
    }

    public void setString(String key, String value){
        editor.putString(key, value);
        editor.apply();
    }

    public void setPremium(int value){
        editor.putInt("Premium", value);
        editor.apply();
    }

    public void setBoolean(String key, boolean value){
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean value){
        return sharedPreferences.getBoolean(key, value);
    }

    public int getInt(String key, int value){
        return sharedPreferences.getInt(key, value);
    }

    public String getString(String key, String value){
        return sharedPreferences.getString(key, value);
    }

    /**
     * This reads the same Premium key that setPremium writes, and returns 0 if it was never set.
     */
    public int getPremium(){
       return sharedPreferences.getInt("Premium", 0);
    }
    /**
     * This method and setIsRemoveAd must use the same isRemoveAd key string, or the flag will
     * always read false.
     */
    public boolean isRemoveAd(){
        return getBoolean("isRemoveAd", false);
    }

    public void setIsRemoveAd(boolean isRemoveAd){
        editor.putBoolean("isRemoveAd", isRemoveAd);
        editor.apply();
    }

    public boolean isPublishAllow(){
        return getBoolean("isPublishAllow", false);
    }

    public void setIsPublishAllow(boolean isPublishAllow){
        editor.putBoolean("isPublishAllow", isPublishAllow);
        editor.apply();
    }
}
