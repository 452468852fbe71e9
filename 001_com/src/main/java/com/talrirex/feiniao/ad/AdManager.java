package com.talrirex.feiniao.ad;

import android.os.Handler;
import android.os.Looper;

/**
 * The SDK's handle on the main thread.
 */
public class AdManager {
    /**
     * Post UI work here from any thread; it runs on the main looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
