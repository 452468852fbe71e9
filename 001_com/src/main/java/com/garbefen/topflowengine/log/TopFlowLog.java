package com.garbefen.topflowengine.log;

import android.util.Log;

import ad.core.AdConfig;

/**
 * Logging for the engine; every call is silenced unless AdConfig.debug is set.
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
        if (AdConfig.debug) {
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
        if (AdConfig.debug) {
            Log.e(tag, msg);
        }
    }
}
