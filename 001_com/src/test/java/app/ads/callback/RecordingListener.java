/*
 * Implements all six engine listener interfaces in one object and turns each callback into a short
 * string in events, so a test can pass one instance to any request method and then poll for the
 * string it expects. The onShow overloads that carry a holder share one helper that appends the
 * holder's simple class name, while the plain onShow leaves it out, so a test can tell formats
 * apart, e.g. "show 1 InterstitialAdHolder" against "show 1".
 */
package app.ads.callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.garbefen.topflowengine.ad.GdtNativeAdHolder;
import com.garbefen.topflowengine.ad.InterstitialAdHolder;
import com.garbefen.topflowengine.ad.TtBannerAdHolder;
import com.garbefen.topflowengine.ad.TtNativeAdHolder;
import com.garbefen.topflowengine.error.AdError;

import standin.MainLoop;

/**
 * Every engine listener at once, writing down what it hears: "show 0 TtBannerAdHolder",
 * "click 0", "close 0", "skip", "timeout", "reward true user", "error 40006".
 */
public class RecordingListener implements SplashListener, RewardListener, DrawListener, InterstitialListener,
        FeedListener, BannerListener {
    /**
     * Copy-on-write, so callbacks can append while await's contains check or a test's clear runs
     * on another thread; repeated callbacks are kept as repeated entries.
     */
    public final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * Runs the main loop until the event has been heard; false if it is not within five seconds.
     */
    public boolean await(String event) {
        // Drives MainLoop instead of sleeping, so callbacks posted to the main looper get to run.
        // Only whole strings match, so "show 1" is not satisfied by "show 1 TtBannerAdHolder".
        return MainLoop.runUntil(() -> events.contains(event), 5000);
    }

    private void show(int code, Object holder) {
        // Uses the runtime class, so a holder subclass is recorded under its own simple name; a
        // null holder throws here.
        events.add("show " + code + " " + holder.getClass().getSimpleName());
    }

    @Override
    public void onShow(int code) {
        events.add("show " + code);
    }

    @Override
    public void onShow(int code, InterstitialAdHolder holder) {
        show(code, holder);
    }

    @Override
    public void onShow(int code, TtBannerAdHolder holder) {
        show(code, holder);
    }

    @Override
    public void onShow(int code, GdtNativeAdHolder holder) {
        show(code, holder);
    }

    @Override
    public void onShow(int code, TtNativeAdHolder holder) {
        show(code, holder);
    }

    @Override
    public void onClick(int code) {
        events.add("click " + code);
    }

    @Override
    public void onClose(int code) {
        events.add("close " + code);
    }

    @Override
    public void onSkip() {
        events.add("skip");
    }

    @Override
    public void onTimeout() {
        events.add("timeout");
    }

    @Override
    public void onRewardVerify(boolean verified, String name) {
        events.add("reward " + verified + " " + name);
    }

    @Override
    public void onError(AdError error) {
        events.add("error " + error.code);
    }
}
