package mobi.oneway.sdk.common.device;

import android.content.Context;

import mobi.oneway.sdk.common.AppInitializer;

/**
 * Gives subclasses the context registered with AppInitializer. getSystemService casts unchecked,
 * so a wrong target type fails at the caller.
 */
public class ContextBase {

    public static <T> T getSystemService(String name) {
        return (T) getContext().getSystemService(name);
    }

    public static Context getContext() {
        return AppInitializer.getContext();
    }

}
