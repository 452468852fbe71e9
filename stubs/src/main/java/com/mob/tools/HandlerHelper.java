package com.mob.tools;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Stand-in for the Mob tools' handler factory: a handler on a new background thread.
 */
public class HandlerHelper {

    public static Handler newHandler(String name, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }
}
