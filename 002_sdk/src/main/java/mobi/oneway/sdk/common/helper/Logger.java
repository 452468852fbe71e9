/*
 * Writes every line under one tag. The debug flag lives in SdkFlags, so setDebugMode switches it
 * for all callers at once. log and warn are aliases that forward to debug and warning.
 */
package mobi.oneway.sdk.common.helper;

import android.util.Log;

import mobi.oneway.sdk.common.device.SdkFlags;

/**
 * The SDK's log. Debug and info lines are written only in debug mode; warnings and errors always.
 */
public class Logger {
    private static final String TAG = "OnewaySdk";

    public static void setDebugMode(boolean debugMode) {
        SdkFlags.debugMode = debugMode;
    }

    public static void debug(String message) {
        debug(message, null);
    }

    public static void debug(String message, Throwable error) {
        if (SdkFlags.debugMode) {
            Log.d(TAG, message, error);
        }
    }

    public static void log(String message) {
        // log goes through debug, so it is also silent outside debug mode.
        debug(message, null);
    }

    public static void log(String message, Throwable error) {
        debug(message, error);
    }

    public static void info(String message) {
        // Info has no throwable variant and, like debug, is dropped when debug mode is off.
        if (SdkFlags.debugMode) {
            Log.i(TAG, message);
        }
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message) {
        warning(message);
    }

    public static void error(String message) {
        error(message, null);
    }

    public static void error(String message, Throwable error) {
        // Errors ignore debug mode, so start-up failures reported by SdkExecutor are always
        // written.
        Log.e(TAG, message, error);
    }
}
