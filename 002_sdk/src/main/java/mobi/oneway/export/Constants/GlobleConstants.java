/*
 * Gives export-side code the application context kept by AppInitializer, which is null until
 * AppInitializer.init has run.
 */
package mobi.oneway.export.Constants;

import android.content.Context;

import mobi.oneway.sdk.common.AppInitializer;

public class GlobleConstants {

    public static Context getContext() {
        return AppInitializer.getContext();
    }
}
