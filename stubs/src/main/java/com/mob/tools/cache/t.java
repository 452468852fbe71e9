package com.mob.tools.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for the Mob tools' main-thread helper: runs the callback on the main thread with a
 * message of the given what.
 */
public class t {

    public static void h(int what, Handler.Callback callback) {
        Handler main = new Handler(Looper.getMainLooper(), callback);
        main.sendMessage(Message.obtain(main, what));
    }
}
