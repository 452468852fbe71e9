package mobi.oneway.sdk.core;

import mobi.oneway.sdk.common.AppInitializer;

public class SdkChecks {

    /**
     * The SDK can run when it has an application context and a cache folder for its web app.
     */
    public static boolean isRuntimeValid() {
        // Uses the context from AppInitializer, not the one ActivityHolder keeps.
        return AppInitializer.getContext() != null && SdkSettings.getCacheDir() != null;
    }
}
