/*
 * Sends fetch and show commands to the web view and blocks the calling thread until the web view
 * reports back or the SDK timeout passes. Each call puts a fresh ConditionVariable in a static
 * field and passes a reflective handle to a static callback, and that callback opens the latch.
 * Because the latches are static, a second call of the same kind running at the same time replaces
 * the first call's latch.
 */
package mobi.oneway.sdk.ads;

import android.os.ConditionVariable;

import java.lang.reflect.Method;

import mobi.oneway.sdk.ads.splash2.SplashController;
import mobi.oneway.sdk.common.callback.ReportResult;
import mobi.oneway.sdk.core.SdkSettings;
import mobi.oneway.sdk.webview.WebViewManager;

import org.json.JSONObject;

public class AdWebCommands {
    private static ConditionVariable showLatch;
    private static ConditionVariable fetchLatch;

    /**
     * Opens the show latch only when the web view reports OK, so any other result leaves showAd
     * waiting until its timeout and returning false.
     */
    public static void a(ReportResult result) {
        if (showLatch != null && ReportResult.OK.equals(result)) {
            showLatch.open();
        }
    }

    public static boolean fetchAd(String placementId,Integer sessionId) throws NoSuchMethodException {
        Method onLoadFinish = AdWebCommands.class.getMethod("b", ReportResult.class);
        fetchLatch = new ConditionVariable();
        WebViewManager.getInstance().invoke("webview", "fetchAd", sessionId, onLoadFinish, placementId);
        // block returns true if b opened the latch before SdkSettings.getTimeout() elapsed, and
        // false on timeout.
        return fetchLatch.block(SdkSettings.getTimeout());
    }

    public static boolean showAd(String placementId, JSONObject jsonObject, String tag, boolean isAutoClicked,Integer requestId) throws NoSuchMethodException {
        SplashController.removeSplash();
        Method onLoadFinish = AdWebCommands.class.getMethod("a", ReportResult.class);
        showLatch = new ConditionVariable();
        WebViewManager.getInstance().invoke("webview", "show", requestId, onLoadFinish, placementId,isAutoClicked, tag, jsonObject);
        return showLatch.block(SdkSettings.getTimeout());
    }

    /**
     * Unlike a, opens the fetch latch for any result, so fetchAd returns true once the web view
     * answers at all.
     */
    public static void b(ReportResult result) {
        if (fetchLatch != null) {
            fetchLatch.open();
        }
    }
}
