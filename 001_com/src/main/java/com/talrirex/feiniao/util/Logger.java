/*
 * Writes info and error messages to the Android log, all under the tag FeiNiaoSdk.
 */
package com.talrirex.feiniao.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "FeiNiaoSdk";

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
