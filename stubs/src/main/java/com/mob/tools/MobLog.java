package com.mob.tools;

import android.util.Log;

/**
 * Stand-in for the Mob tools' log.
 */
public class MobLog {
    private static final MobLog instance = new MobLog();

    public static MobLog getInstance() {
        return instance;
    }

    public void warn(Throwable error) {
        Log.w("MobTools", error);
    }

    public void error(Throwable error) {
        Log.e("MobTools", "error", error);
    }
}
