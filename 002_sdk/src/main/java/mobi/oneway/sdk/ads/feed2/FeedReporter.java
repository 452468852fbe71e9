/*
 * Reports a feed ad exposure or click to the web view on a background task and waits for the
 * acknowledgement. For a click it packs the touch coordinates, offsets, content view size and
 * requested orientation into a JSON object. doInBackground blocks on reportLatch for up to the SDK
 * timeout. The callback a or onFailure opens the latch, and the result itself is never examined.
 */
package mobi.oneway.sdk.ads.feed2;

import android.app.Activity;
import android.content.Context;
import android.os.ConditionVariable;
import android.text.TextUtils;

import java.lang.reflect.Method;

import mobi.oneway.sdk.common.base.BackgroundTask;
import mobi.oneway.sdk.common.callback.ReportResult;
import mobi.oneway.sdk.common.helper.Logger;
import mobi.oneway.sdk.core.ActivityHolder;
import mobi.oneway.sdk.core.SdkSettings;
import mobi.oneway.sdk.webview.WebViewManager;

import org.json.JSONObject;

public class FeedReporter extends BackgroundTask {

    public enum ReportType {
        EXPOSURED, CLICK
    }

    private ReportType reportType;
    private FeedTouchInfo touchInfo;
    private String feedKey;
    private String placementId;
    /**
     * Created at the start of each doInBackground run and opened by either the callback or
     * onFailure.
     */
    private ConditionVariable reportLatch;

    public FeedReporter(ReportType reportType, String placementId, String feedKey, FeedTouchInfo touchInfo) {
        this.reportType = reportType;
        this.touchInfo = touchInfo;
        this.feedKey = feedKey;
        this.placementId = placementId;
    }

    @Override
    protected void doInBackground() throws Exception {
        // The web view calls back into a(ReportResult) by name
        Method callback = FeedReporter.class.getMethod("a", ReportResult.class);
        this.reportLatch = new ConditionVariable();
        // A null or empty placement throws before any web call; unlike the fetcher, no default
        // placement is looked up.
        if (!TextUtils.isEmpty(placementId)) {
            if (reportType == ReportType.EXPOSURED) {
                WebViewManager.getInstance().invokeWebMethod("webview", "exposeFeedAd", null, this, callback, placementId, feedKey);
            } else if (reportType == ReportType.CLICK) {
                JSONObject info = new JSONObject();
                // The context comes from the touched content view. If it is an Activity, it is
                // stored in ActivityHolder and its requested orientation is sent; any other
                // context sends -1.
                Context context = touchInfo.getContentView().getContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    ActivityHolder.setActivity(activity);
                    info.put("requestedOrientation", activity.getRequestedOrientation());
                } else {
                    info.put("requestedOrientation", -1);
                }
                info.put("clickDownTime", touchInfo.getActionDownTime());
                info.put("clickUpTime", touchInfo.getActionUpTime());
                info.put("downX", touchInfo.getDownX());
                info.put("downY", touchInfo.getDownY());
                info.put("upX", touchInfo.getUpX());
                info.put("upY", touchInfo.getUpY());
                info.put("downOffsetX", touchInfo.getDownOffsetX());
                info.put("downOffsetY", touchInfo.getDownOffsetY());
                info.put("upOffsetX", touchInfo.getUpOffsetX());
                info.put("upOffsetY", touchInfo.getUpOffsetY());
                info.put("width", touchInfo.getContentViewWidth());
                info.put("height", touchInfo.getContentViewHeight());
                // The web method receives the placement, the feed key and the click info, in that
                // order.
                WebViewManager.getInstance().invokeWebMethod("webview", "clickFeedAd", null, this, callback, placementId, feedKey, info);
            }
        } else {
            throw new Exception(" report event failed,the placementid is null");
        }

        // If reportType is null, neither branch sends anything, so this wait runs the full timeout
        // and then throws.
        if (!reportLatch.block(SdkSettings.getTimeout())) {
            throw new Exception(" feed report event timeout.");
        }
    }

    @Override
    protected void onFailure(Throwable throwable) {
        // Failures are only logged. Opening the latch frees any thread still blocked on it.
        Logger.error(throwable.getMessage());
        this.reportLatch.open();
    }

    /**
     * The result value is ignored; the call only wakes the waiting thread.
     */
    public void a(ReportResult result) {
        this.reportLatch.open();
    }
}
