package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the GDT ad SDK's entry point: keeps the app id it is started with.
 */
public class GDTAdSdk {
    private static volatile String appId;

    /**
     * Only keeps the id; no SDK starts.
     */
    public static void init(Context context, String id) {
        appId = id;
    }
}
