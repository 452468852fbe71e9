package mobi.oneway.sdk.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.ConditionVariable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import mobi.oneway.sdk.common.callback.ReportResult;
import mobi.oneway.sdk.common.helper.Logger;
import mobi.oneway.sdk.common.helper.MainThread;
import mobi.oneway.sdk.common.webview.OWebView;
import mobi.oneway.sdk.core.SdkSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The native end of the bridge to the web app. Native code sends commands and events as JSON to
 * the page's {@code window.oneway.receive}; the page answers a command through {@link WebBridge}
 * with the command's id, which calls the callback method registered for it.
 */
public class WebViewManager {
    public static final String BRIDGE_NAME = "OnewayBridge";

    /**
     * Volatile because create sets it on the main thread and other threads read it.
     */
    private static volatile WebViewManager instance;

    private final OWebView webView;
    /**
     * Maps a command id to {callback target, Method}. Entries are added by invoke and removed by
     * onCallback, which runs on the bridge thread, hence the concurrent map.
     */
    private final Map<Integer, Object[]> callbacks = new ConcurrentHashMap<>();
    /**
     * Ids start at 1.
     */
    private final AtomicInteger lastCallbackId = new AtomicInteger();

    private WebViewManager(OWebView webView) {
        this.webView = webView;
    }

    /**
     * Null until the web app has been loaded.
     */
    public static WebViewManager getInstance() {
        return instance;
    }

    public OWebView getWebView() {
        return webView;
    }

    /**
     * Creates the web view on the main thread and loads the web app into it. Returns false when
     * the page has not loaded within the SDK timeout.
     */
    public static boolean create(final Context context, final String url) {
        // Opened by onPageFinished. Extra calls after a redirect or reload leave it open.
        final ConditionVariable loaded = new ConditionVariable();
        MainThread.post(new Runnable() {
            @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
            @Override
            public void run() {
                OWebView view = new OWebView(context);
                WebViewManager manager = new WebViewManager(view);
                view.getSettings().setJavaScriptEnabled(true);
                view.addJavascriptInterface(new WebBridge(manager), BRIDGE_NAME);
                view.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView page, String pageUrl) {
                        loaded.open();
                    }
                });
                // Set before the page loads, so it stays set even when create returns false.
                instance = manager;
                view.loadUrl(url);
            }
        });
        // The caller waits at most SdkSettings.getTimeout() milliseconds, and true means the page
        // finished in time.
        return loaded.block(SdkSettings.getTimeout());
    }

    /**
     * For a static callback method: the target is null.
     */
    public void invoke(String target, String method, Integer requestId, Method callback, Object... params) {
        invoke(target, method, requestId, null, callback, params);
    }

    /**
     * Sends a command to the web app; its answer calls {@code callback} on {@code callbackTarget}
     * (null for a static method) with the result, and with the payload where the method takes one.
     */
    public void invoke(String target, String method, Integer requestId, Object callbackTarget, Method callback, Object... params) {
        // The entry is registered before the command is sent, so an answer cannot arrive before it
        // exists.
        int id = lastCallbackId.incrementAndGet();
        callbacks.put(id, new Object[]{callbackTarget, callback});
        JSONObject message = new JSONObject();
        try {
            // org.json drops a key put with null, so a null requestId leaves "requestId" out of
            // the message.
            message.put("type", "invoke").put("target", target).put("method", method).put("id", id)
                    .put("requestId", requestId).put("params", toJson(params));
        } catch (JSONException e) {
            // Rethrown unchecked, so callers need not declare JSONException.
            throw new IllegalArgumentException(e);
        }
        send(message);
    }

    public void invokeWebMethod(String target, String method, Integer requestId, Object callbackTarget, Method callback, Object... params) {
        invoke(target, method, requestId, callbackTarget, callback, params);
    }

    /**
     * Tells the web app of an event; dropped while no web app runs.
     */
    public static void sendEvent(Enum<?> category, Enum<?> event, Object... params) {
        // Read once into a local, so the null check and the send use the same instance.
        WebViewManager manager = instance;
        if (manager == null) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("type", "event").put("category", category.name()).put("event", event.name())
                    .put("params", toJson(params));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        manager.send(message);
    }

    void onCallback(int id, String result, String payload) {
        // remove makes each answer usable once. A repeated or unknown id is only logged.
        Object[] callback = callbacks.remove(id);
        if (callback == null) {
            Logger.warning("No callback is waiting for web app answer " + id);
            return;
        }
        Method method = (Method) callback[1];
        try {
            // A two-parameter method receives (result, payload); any other receives the result
            // only. result must name a ReportResult constant.
            if (method.getParameterTypes().length == 2) {
                method.invoke(callback[0], ReportResult.valueOf(result), payload);
            } else {
                method.invoke(callback[0], ReportResult.valueOf(result));
            }
        } catch (Exception e) {
            Logger.error("Web app callback " + method.getName() + " failed.", e);
        }
    }

    private void send(JSONObject message) {
        // JSONObject.quote turns the JSON into a JavaScript string literal. For example,
        // {"type":"event"} becomes receive("{\"type\":\"event\"}"), and the page parses it.
        final String script = "window.oneway.receive(" + JSONObject.quote(message.toString()) + ")";
        // A WebView must be driven from its UI thread, so evaluateJavascript is posted there.
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    private static JSONArray toJson(Object[] params) {
        JSONArray array = new JSONArray();
        for (Object param : params) {
            // wrap turns maps, collections and arrays into JSON and null into JSONObject.NULL,
            // which keeps each parameter at its position.
            array.put(JSONObject.wrap(param));
        }
        return array;
    }
}
