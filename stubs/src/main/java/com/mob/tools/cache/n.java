package com.mob.tools.cache;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the Mob tools' resource and screen helpers.
 */
public class n {

    /**
     * The app's cache folder of that name, made if missing, ending with a separator.
     */
    public static String g(Context context, String folder) {
        File dir = new File(context.getCacheDir(), folder);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * The screen width in pixels.
     */
    public static int r(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int d(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The id of the app's layout of that name, 0 if there is none.
     */
    public static int o(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /**
     * The id of the app's view id of that name, 0 if there is none.
     */
    public static int n(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * The value as the type the caller expects, or the default when it is null or of another type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T f(Object value, T defaultValue) {
        try {
            return value == null ? defaultValue : (T) value;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
