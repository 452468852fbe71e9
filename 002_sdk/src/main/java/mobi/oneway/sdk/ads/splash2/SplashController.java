/*
 * Holds static state for the splash flow: a weak reference to the container, a timeout that
 * defaults to 3500 ms, and paused and destroyed flags. reportError removes the web view and the
 * video player view from their parents on the main thread, then tells the monitor. removeSplash
 * only sends a unit event to the web view.
 */
package mobi.oneway.sdk.ads.splash2;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.sdk.common.events.SourceType;
import mobi.oneway.sdk.common.events.UnitEvent;
import mobi.oneway.sdk.common.helper.MainThread;
import mobi.oneway.sdk.common.util.ViewUtil;
import mobi.oneway.sdk.port.Player;
import mobi.oneway.sdk.webview.WebViewManager;

public class SplashController {
    public enum SplashState {
        inited, loading, showing, closed
    }

    /**
     * The reference is weak, so the controller does not keep the container alive; getContainer
     * returns null when the container was never set or has been collected.
     */
    private static WeakReference<ViewGroup> containerRef;
    private static long timeoutMillis = 3500;
    private static boolean paused = false;
    /**
     * Volatile because SplashAdTask and the view listener read it from other threads. The paused
     * flag is not volatile.
     */
    private static volatile boolean destroyed = false;

    public static void removeSplash() {
        WebViewManager.sendEvent(SourceType.UNIT, UnitEvent.ON_SPLASH_REMOVED);
    }

    public static void setTimeoutMillis(long millis) {
        timeoutMillis = millis;
    }

    public static void setContainer(ViewGroup container) {
        containerRef = new WeakReference<>(container);
    }

    /**
     * Everything runs in one posted runnable, so the views are removed before the monitor hears of
     * the error. A null monitor still gets its views removed.
     */
    public static void reportError(final AdMonitor monitor, final OnewaySdkError error, final String message) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                WebViewManager webViewManager = WebViewManager.getInstance();
                if (webViewManager != null) {
                    ViewUtil.removeFromParent(webViewManager.getWebView());
                }
                ViewUtil.removeFromParent(Player.getVideoPlayerView());
                if (monitor != null) {
                    monitor.onSdkError(error, message);
                }
            }
        });
    }

    public static void setPaused(boolean yes) {
        paused = yes;
    }

    public static void setDestroyed(boolean yes) {
        destroyed = yes;
    }

    /**
     * Passes getContainer's result, which may be null, straight to ViewUtil.isAttached.
     */
    public static boolean isContainerAttached() {
        return ViewUtil.isAttached(getContainer());
    }

    public static boolean isPaused() {
        return paused;
    }

    public static boolean isDestroyed() {
        return destroyed;
    }

    public static ViewGroup getContainer() {
        return containerRef == null ? null : containerRef.get();
    }

    public static long getTimeoutMillis() {
        return timeoutMillis;
    }
}
