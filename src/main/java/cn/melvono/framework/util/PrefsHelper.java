/*
 * A process-wide single instance over one private SharedPreferences file. Getters read from that
 * file, and each put writes the value and commits it at once through one shared editor.
 */
package cn.melvono.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Simple key-value storage backed by SharedPreferences.
 */
public class PrefsHelper {

    private static PrefsHelper instance;

    private SharedPreferences.Editor editor;

    private SharedPreferences prefs;

    private PrefsHelper(Context ctx) {
        init(ctx);
    }

    /**
     * Only the Context from the first call is used; contexts passed on later calls are ignored.
     */
    public static PrefsHelper getInstance(Context ctx) {
        if (instance == null) {
            instance = new PrefsHelper(ctx);
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    public void init(Context ctx) {
        // If getSharedPreferences throws, the exception is swallowed and both fields stay null;
        // putInt then does nothing, while the getters, putBoolean and putString throw a
        // NullPointerException.
        if (prefs == null || editor == null) {
            try {
                prefs = ctx.getSharedPreferences("PREFERENCE_INFO", Context.MODE_PRIVATE);
                editor = prefs.edit();
            } catch (Exception e) {
            }
        }
    }

    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
            // commit writes synchronously, so each put blocks its caller until the change is
            // saved.
            editor.commit();
        }
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public int getInt(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

}
