/*
 * Process-wide singleton around one private SharedPreferences file. init must run before any get
 * or put, because prefs and editor stay null until then. Each put writes through the one shared
 * editor and commits synchronously.
 */
package app.config2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * desc  : 存储类
 */
public class CacheStore {
    public static CacheStore instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public boolean initialized = false;

    public static CacheStore getInstance() {
        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    // Double-checked creation yields a single instance, but it cannot read or
                    // write until init(context) has been called.
                    instance = new CacheStore();
                }
            }
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getString(String key) {
        // A missing key reads as an empty string here, just as getLong reads a missing key as 0.
        return prefs.getString(key, "");
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences("TopFlowSp", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.apply();
        initialized = true;
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }
}
