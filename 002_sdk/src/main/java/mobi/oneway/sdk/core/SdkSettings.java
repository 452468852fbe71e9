/*
 * Holds static SDK settings: storage and cache name prefixes, the config server list and path, a
 * lazily created cache directory, and the shared timeout in milliseconds. The feed and splash
 * tasks use that timeout for their waits.
 */
package mobi.oneway.sdk.core;

import android.content.Context;

import java.io.File;

import mobi.oneway.sdk.common.util.FileUtils;
import mobi.oneway.sdk.utils.SdkVersion;

public class SdkSettings {
    public static final String PREFIX_STORAGE = "OnewaySdkStorage-";
    public static final String PREFIX_CACHE = "OnewaySdkCache-";

    private static final String WEB_APP_FILE = "OnewaySdkWebApp.html";
    private static final String CACHE_DIR_NAME = "OnewaySdkCache";

    public static String cachePath = null;
    public static final String ENCODING = "UTF-8";

    /**
     * The config servers, tried in order. A setting, so that a run can point it at its own server.
     */
    public static String[] SERVER_URLS = {"https://ads.example", "https://ads-backup.example",
            "https://ads-mirror.example","https://203.0.113.152"};
    /**
     * Built once when the class is initialised, from the SDK version name.
     */
    public static final String CONFIG_PATH = "/webview/" + SdkVersion.getVersionName() + "/release/config.json";

    private static volatile File cacheDir;
    /**
     * Read in milliseconds by ConditionVariable.block and CountDownLatch.await in the tasks;
     * setTimeout changes it for waits that start afterwards.
     */
    private static int timeoutMillis = 5000;

    public static File getCacheDir() {
        return getCacheDir(ActivityHolder.getContext());
    }

    /**
     * Double-checked creation on a volatile field. A null context returns the current value, which
     * is null until a context has been supplied once.
     */
    public static File getCacheDir(Context context) {
        if (cacheDir == null && context != null) {
            // Locks on the directory-name string constant.
            synchronized (CACHE_DIR_NAME) {
                if (cacheDir == null) {
                    cacheDir = FileUtils.getCacheDirectory(context, CACHE_DIR_NAME, true);
                }
            }
        }
        return cacheDir;
    }

    public static void setTimeout(int millis) {
        timeoutMillis = millis;
    }

    public static String getWebAppPath() {
        File webCache = getCacheDir();
        // Returns null when no cache directory could be obtained.
        return webCache == null ? null : webCache.getAbsolutePath() + "/" + WEB_APP_FILE;
    }

    public static int getTimeout() {
        return timeoutMillis;
    }
}
