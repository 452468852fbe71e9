package com.garbefen.topflowengine.log;

import android.util.Log;

import app.ads.engine.core.AdSettings;

/**
 * Logging for the engine; every call is silenced unless AdSettings.logEnabled is set.
 */
public class TopFlowLog {

    private static final String TAG = "TopFlowSDK";

    /**
     * 调试日志
     */
    public static void info(String msg) {
        infoWithTag(TAG, msg);
    }

    /**
     * 调试日志
     */
    public static void infoWithTag(String tag, String msg) {
        // Error logs are gated by the same flag, so release builds print nothing.
        if (AdSettings.logEnabled) {
            Log.i(tag, msg);
        }
    }

    /**
     * 打印错误日志
     */
    public static void error(String msg) {
        errorWithTag(TAG, msg);
    }

    /**
     * 打印错误日志
     */
    public static void errorWithTag(String tag, String msg) {
        if (AdSettings.logEnabled) {
            Log.e(tag, msg);
        }
    }
}
