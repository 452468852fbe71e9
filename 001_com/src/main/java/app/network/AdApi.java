/*
 * Builds query parameters for each backend call and passes them to the inherited async request
 * methods, which run on a pool thread and report back on the main handler. One shared instance
 * comes from getInstance. Several methods read appId, deviceId and eventEnabled from the static
 * AdSettings at call time, so those values must be set before the calls are made.
 */
package app.network;

import app.ads.engine.core.AdSettings;
import com.garbefen.topflowengine.callback.BitmapCallback;
import com.garbefen.topflowengine.callback.TextCallback;

import java.util.HashMap;
import java.util.Map;

/*
 * Ad Api
 */
public class AdApi extends AdHttpClient {
    public static volatile AdApi instance = null;

    /**
     * Uses double-checked locking. Because the field is volatile, an instance built inside the
     * synchronized block is visible to threads that skip the lock on the fast path.
     */
    public static AdApi getInstance() {
        if (instance == null) {
            synchronized (AdApi.class) {
                if (instance == null) {
                    instance = new AdApi();
                }
            }
        }
        return instance;
    }

    public void fetchAppConfig(String appId, TextCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // encryptType is sent as the string "1". All values are later joined into the URL through
        // their string form.
        params.put("encryptType", String.valueOf(1));
        params.put("appId", appId);
        requestAsyncWithParams("/appInfo/getAppConfig", params, callback);
    }

    public void requestCode(String userId, TextCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", AdSettings.appId);
        params.put("userId", userId);
        requestAsyncWithParams("/appInfo/getCode", params, callback);
    }

    /**
     * Requests the full URL exactly as given. The other methods instead add a path to
     * AdSettings.serverUrl.
     */
    public void requestUrl(String url, TextCallback callback) {
        requestAsync(url, callback);
    }

    public void uploadDailyLife(String appId, TextCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        // The version value is a fixed literal and is not read from AdSettings.
        params.put("version", "1.5.2");
        params.put("devicesId", AdSettings.deviceId);
        requestAsyncWithParams("/appInfo/uploadDailyLife", params, callback);
    }

    public void loadImage(String url, BitmapCallback callback) {
        loadBitmapWithRedirect(url, callback);
    }

    public void commitEvent(int groupType, int adType, int event, TextCallback callback) {
        // When event reporting is off, nothing is sent and the callback is never called, so
        // callers must not wait for it.
        if (AdSettings.eventEnabled) {
            Map<String, Object> params = new HashMap<>();
            params.put("tag", groupType);
            params.put("appId", AdSettings.appId);
            params.put("type", adType);
            params.put("event", event);
            requestAsyncWithParams("/appEvent/eventCommit", params, callback);
        }
    }

    public void requestServerBackUrl(String userId, boolean reward, TextCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", AdSettings.appId);
        // The boolean appears in the URL as "true" or "false".
        params.put("isReward", reward);
        params.put("userId", userId);
        requestAsyncWithParams("/appInfo/requestServerBackUrl", params, callback);
    }
}
