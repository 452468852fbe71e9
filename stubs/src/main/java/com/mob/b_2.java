package com.mob;

import android.content.Context;

/**
 * Stand-in for the Mob SDK's core: the app's context and the app key it was started with. Until
 * then the SDK counts as switched off.
 */
public class b_2 {
    private static volatile Context context;
    private static volatile String appKey;
    private static volatile String appSecret;

    public static void init(Context ctx, String key, String secret) {
        context = ctx.getApplicationContext();
        appKey = key;
        appSecret = secret;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The app key.
     */
    public static String l() {
        return appKey;
    }

    /**
     * True while the SDK has not been started with an app key.
     */
    public static boolean s() {
        return context == null || appKey == null;
    }
}
