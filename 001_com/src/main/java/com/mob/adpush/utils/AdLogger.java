/*
 * One shared logger, and all of its output uses AdPush.TAG. debugMode starts false, so info and
 * debug lines stay silent until setDebugMode(true) is called.
 */
package com.mob.adpush.utils;

import android.util.Log;

import com.mob.adpush.AdPush;

/**
 * The adpush log: the log and debug lines only in debug mode, warnings and errors always.
 */
public class AdLogger {
    private static final AdLogger instance = new AdLogger();

    /**
     * Volatile, so a switch made on one thread is seen by logging on other threads.
     */
    private volatile boolean debugMode;

    public static AdLogger getInstance() {
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void log(String message) {
        if (debugMode) {
            Log.i(AdPush.TAG, message);
        }
    }

    /**
     * For example, log("url", "x") writes "url: x", still only in debug mode.
     */
    public void log(String label, String value) {
        log(label + ": " + value);
    }

    public void debug(String message) {
        if (debugMode) {
            Log.d(AdPush.TAG, message);
        }
    }

    public void warn(String message) {
        Log.w(AdPush.TAG, message);
    }

    public void warn(Throwable error) {
        Log.w(AdPush.TAG, error);
    }

    public void error(String message) {
        Log.e(AdPush.TAG, message);
    }

    public void error(Throwable error) {
        Log.e(AdPush.TAG, "error", error);
    }
}
