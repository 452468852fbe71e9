/*
 * Sends ad-material tracking events and logs the server's reply. A single lazily created instance
 * serves as both the sender and the result callback. Each requestAdKind…Style… method forwards the
 * uid to AdApi.commitEvent with a fixed kind (0 to 5) and style (0 to 3) taken from its name,
 * passing this object as the callback. No state is kept between calls beyond the shared instance.
 * Success and failure are only written to the log under the "adMat" tag, so callers get no result
 * back.
 */
package app.report;

import app.network.AdApi;
import com.garbefen.topflowengine.callback.TextCallback;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.log.TopFlowLog;

/**
 * 介绍:广告物料埋点
 */
public class AdMaterialLoader implements TextCallback {

    /**
     * Volatile so that a thread reading a non-null value in the unlocked check also sees a fully
     * constructed object.
     */
    public static volatile AdMaterialLoader instance;

    /**
     * 单例初始化
     */
    public static AdMaterialLoader getInstance() {
        //初始化
        if (instance == null) {
            // The lock is taken only while the instance is still null; the second check stops two
            // threads that both saw null from each creating an instance.
            synchronized (AdMaterialLoader.class) {
                if (instance == null) {
                    instance = new AdMaterialLoader();
                }
            }
        }
        return instance;
    }

    /**
     * The name maps directly to the arguments, e.g. requestAdKind3Style3(uid) calls
     * commitEvent(uid, 3, 3, this), with kind first and style second.
     */
    public void requestAdKind3Style3(int uid) {
        AdApi.getInstance().commitEvent(uid, 3, 3, this);
    }

    public void requestAdKind3Style2(int uid) {
        AdApi.getInstance().commitEvent(uid, 3, 2, this);
    }

    public void requestAdKind3Style1(int uid) {
        AdApi.getInstance().commitEvent(uid, 3, 1, this);
    }

    public void requestAdKind3Style0(int uid) {
        AdApi.getInstance().commitEvent(uid, 3, 0, this);
    }

    public void requestAdKind2Style3(int uid) {
        AdApi.getInstance().commitEvent(uid, 2, 3, this);
    }

    public void requestAdKind2Style2(int uid) {
        AdApi.getInstance().commitEvent(uid, 2, 2, this);
    }

    public void requestAdKind2Style1(int uid) {
        AdApi.getInstance().commitEvent(uid, 2, 1, this);
    }

    public void requestAdKind2Style0(int uid) {
        AdApi.getInstance().commitEvent(uid, 2, 0, this);
    }

    public void requestAdKind5Style3(int uid) {
        AdApi.getInstance().commitEvent(uid, 5, 3, this);
    }

    public void requestAdKind5Style2(int uid) {
        AdApi.getInstance().commitEvent(uid, 5, 2, this);
    }

    public void requestAdKind5Style1(int uid) {
        AdApi.getInstance().commitEvent(uid, 5, 1, this);
    }

    public void requestAdKind5Style0(int uid) {
        AdApi.getInstance().commitEvent(uid, 5, 0, this);
    }

    public void requestAdKind4Style3(int uid) {
        AdApi.getInstance().commitEvent(uid, 4, 3, this);
    }

    public void requestAdKind4Style2(int uid) {
        AdApi.getInstance().commitEvent(uid, 4, 2, this);
    }

    public void requestAdKind4Style1(int uid) {
        AdApi.getInstance().commitEvent(uid, 4, 1, this);
    }

    public void requestAdKind4Style0(int uid) {
        AdApi.getInstance().commitEvent(uid, 4, 0, this);
    }

    public void requestAdKind1Style3(int uid) {
        AdApi.getInstance().commitEvent(uid, 1, 3, this);
    }

    public void requestAdKind1Style2(int uid) {
        AdApi.getInstance().commitEvent(uid, 1, 2, this);
    }

    public void requestAdKind1Style1(int uid) {
        AdApi.getInstance().commitEvent(uid, 1, 1, this);
    }

    public void requestAdKind1Style0(int uid) {
        AdApi.getInstance().commitEvent(uid, 1, 0, this);
    }

    public void requestAdKind0Style3(int uid) {
        AdApi.getInstance().commitEvent(uid, 0, 3, this);
    }

    public void requestAdKind0Style2(int uid) {
        AdApi.getInstance().commitEvent(uid, 0, 2, this);
    }

    public void requestAdKind0Style1(int uid) {
        AdApi.getInstance().commitEvent(uid, 0, 1, this);
    }

    public void requestAdKind0Style0(int uid) {
        AdApi.getInstance().commitEvent(uid, 0, 0, this);
    }

    @Override
    public void onSuccess(String jsonData) {
        // The raw response body is logged unchanged after the "MAT:" prefix; it is not parsed, and
        // nothing is retried.
        TopFlowLog.infoWithTag("adMat", "MAT:" + jsonData);
    }

    @Override
    public void onFail(AdError error) {
        // toString is called on error, so a null error would throw here instead of being logged.
        TopFlowLog.errorWithTag("adMat", "MAT:" + error.toString());
    }
}
