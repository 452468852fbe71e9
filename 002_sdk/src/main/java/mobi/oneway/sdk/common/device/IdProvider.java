package mobi.oneway.sdk.common.device;

import android.content.SharedPreferences;

import java.util.UUID;

public class IdProvider {
    private static final String PREFS = "OnewaySdkId";
    private static final String KEY_ID = "uniqueId";

    /**
     * A random id made on first use and kept in the app's preferences, so it stays the same for
     * this installation.
     */
    public static synchronized String getId() {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = ContextBase.getContext().getSharedPreferences(PREFS, 0);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background; the new id is returned without waiting.
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
