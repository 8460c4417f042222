/*
 * Lazily created singleton over the private "settings" SharedPreferences. For a missing key, the
 * getters return false, 0 or "".
 */
package com.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.model.RuntimeData;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class SettingsManager {
    private static final String NAME = "settings";
    private static SettingsManager instance;

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        // The preferences are looked up on every call through RuntimeData's context, so setContext
        // must run before any setting is read or written.
        return RuntimeData.getInstance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
