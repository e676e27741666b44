package com.midavio.flags.di2;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;

/**
 * All values live in one private file, "default_shared_prefs"; every read and write reopens it by
 * that name.
 */
public class PrefsManager {

    private final Context context;

    /**
     * Constructor for PrefsManager
     *
     * @param context Context
     */
    PrefsManager(Context context, Gson gson) {
        this.context = context;
    }

    /**
     * Method used to save int to shared preferences
     *
     * @param key   String
     * @param value int
     */
    public void putInt(String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences("default_shared_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        editor.apply();
    }

    /**
     * Method used to save boolean to shared preferences
     *
     * @param key   String
     * @param value boolean
     */
    public void putBoolean(String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("default_shared_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Method used to get boolean from shared preferences
     *
     * @param key String
     */
    public boolean getBoolean(String key) {
        // Returns false for a missing key, and callers treat that as "not set".
        return context.getSharedPreferences("default_shared_prefs", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public int getInt(String key) {
        // Returns 0 for a missing key.
        return context.getSharedPreferences("default_shared_prefs", Context.MODE_PRIVATE).getInt(key, 0);
    }
}
