/*
 * Wraps the app's default SharedPreferences with typed get and put pairs for int, String and
 * boolean values. Each call fetches the preferences again from the given context. A get returns
 * defValue when the key is absent.
 */
package com.gr.batteryfullalarmpro.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's settings in its default SharedPreferences, so each outlives a restart.
 */
public class PrefManager {

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getSharedPreferencesInt(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }

    public static String getSharedPreferencesString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static boolean getSharedPreferencesBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void putSharedPreferencesInt(Context context, String key, int value) {
        // apply() updates the in-memory copy at once and writes to disk in the background. A read
        // straight after this call therefore already sees the new value, which the tests rely on.
        preferences(context).edit().putInt(key, value).apply();
    }

    public static void putSharedPreferencesString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putSharedPreferencesBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
