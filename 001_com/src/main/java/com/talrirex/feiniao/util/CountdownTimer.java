/*
 * Counts seconds on AdManager.mainHandler by reposting one Runnable, and a running flag tells
 * resume whether a count is still live.
 */
package com.talrirex.feiniao.util;

import com.talrirex.feiniao.ad.AdManager;

/**
 * Counts whole seconds down on the main thread: onTick with the seconds left after each second,
 * finish when none are left. It can be paused, resumed and cancelled.
 */
public class CountdownTimer {

    public interface Callback {
        void onTick(long remainingSeconds);

        void finish();
    }

    private long remainingSeconds;
    private Callback callback;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The decrement comes before the check, so new CountdownTimer(3) gives onTick(2) at 1
            // s, onTick(1) at 2 s and finish at 3 s; onTick never sees 0, and a count of 1 or less
            // finishes on the first run.
            remainingSeconds--;
            if (remainingSeconds > 0) {
                if (callback != null) {
                    callback.onTick(remainingSeconds);
                }
                AdManager.mainHandler.postDelayed(this, 1000);
            } else {
                running = false;
                if (callback != null) {
                    callback.finish();
                }
            }
        }
    };

    public CountdownTimer(int seconds) {
        this.remainingSeconds = seconds;
    }

    public void setListener(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        running = true;
        AdManager.mainHandler.postDelayed(tick, 1000);
    }

    public void cancel() {
        running = false;
        AdManager.mainHandler.removeCallbacks(tick);
    }

    public void pause() {
        // running stays true, so resume can repost the tick; the part of a second already waited
        // is lost, and a full second starts again.
        AdManager.mainHandler.removeCallbacks(tick);
    }

    public void resume() {
        if (running) {
            AdManager.mainHandler.removeCallbacks(tick);
            AdManager.mainHandler.postDelayed(tick, 1000);
        }
    }
}
