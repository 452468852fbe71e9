package mobi.oneway.sdk.webview;

import android.webkit.JavascriptInterface;

import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.sdk.common.helper.MainThread;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.data.PlacementData;
import mobi.oneway.sdk.port.Unit;
import mobi.oneway.sdk.utils.AdCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the web app may call on the native side, as {@code window.OnewayBridge.*}: the answers to
 * commands, the placements it serves and their state, the events of its ads, and the ad screen.
 */
public class WebBridge {
    /**
     * JavascriptInterface methods run on a web view thread, not the main thread. So anything
     * touching listeners or activities is posted to the main thread.
     */
    private final WebViewManager manager;

    WebBridge(WebViewManager manager) {
        this.manager = manager;
    }

    @JavascriptInterface
    public void callback(int id, String result, String payload) {
        // The registered callback runs on this web view thread.
        manager.onCallback(id, result, payload);
    }

    @JavascriptInterface
    public void addPlacement(int adType, String placementId) {
        PlacementRegistry.addPlacement(adType, placementId);
    }

    @JavascriptInterface
    public void setPlacementState(String placementId, String state, int index) {
        PlacementRegistry.setState(placementId, state, index);
    }

    /**
     * @param expireTime when the loaded ad goes stale, in milliseconds since the epoch; -1 never
     */
    @JavascriptInterface
    public void setPlacementData(String placementId, int index, long expireTime) {
        PlacementRegistry.setData(placementId, index, new PlacementData(expireTime));
    }

    /**
     * Delivers an ad event ("ready", "show", "click", "finish" or "close") on the main thread to
     * the listener registered for the placement and index.
     */
    @JavascriptInterface
    public void sendAdEvent(final int adType, final String placementId, final int index, final String event,
                            final String tag, final String closeType, final String sessionId) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                // The listener may be null when nothing is registered for the placement and index;
                // AdCallbacks then skips it.
                Object listener = PlacementRegistry.getObject(placementId, AdType.valueOf(adType), index);
                // closeType must be null or the name of an OnewayAdCloseType constant.
                OnewayAdCloseType type = closeType == null ? null : OnewayAdCloseType.valueOf(closeType);
                // Any other event name is ignored.
                if ("ready".equals(event)) {
                    AdCallbacks.onAdReady(listener);
                } else if ("show".equals(event)) {
                    AdCallbacks.onAdShow(listener, tag);
                } else if ("click".equals(event)) {
                    AdCallbacks.onAdClick(listener, tag);
                } else if ("finish".equals(event)) {
                    AdCallbacks.onAdFinish(listener, tag, type, sessionId);
                } else if ("close".equals(event)) {
                    AdCallbacks.onAdClose(listener, tag, type);
                }
            }
        });
    }

    /**
     * Opens the ad screen; the options are a JSON object (see {@link Unit#open}).
     */
    @JavascriptInterface
    public void openAdUnit(final String options) throws JSONException {
        // Parsed before posting, so malformed JSON throws here on the bridge thread, not on the
        // main thread.
        final JSONObject parsed = new JSONObject(options);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                Unit.open(parsed);
            }
        });
    }

    @JavascriptInterface
    public void closeAdUnit() {
        // Posted like openAdUnit, so ad screen changes all happen on the main thread.
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                Unit.close();
            }
        });
    }
}
