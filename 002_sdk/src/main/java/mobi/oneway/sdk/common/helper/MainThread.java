/*
 * Posts tasks, optionally after a delay, to a handler on the main looper, so work sent from SDK
 * threads runs on the UI thread.
 */
package mobi.oneway.sdk.common.helper;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}
