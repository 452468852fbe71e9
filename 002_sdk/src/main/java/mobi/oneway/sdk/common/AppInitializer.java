package mobi.oneway.sdk.common;

import android.content.Context;

/**
 * Keeps the application context for the SDK's helpers.
 */
public class AppInitializer {
    private static volatile Context context;

    public static void init(Context ctx) {
        // The application context, so no activity is held past its life.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
