/*
 * Relays the interaction and render callbacks of one feed express ad to the FeedListener held by
 * the FeedLoadListener that created it, tagging click, close and show with the adapter's platform
 * code. A successful render puts the ad's view into the load listener's container in place of its
 * previous content. A render failure is reported as an error with the SDK's code and a fixed text.
 */
package ads.csj;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.ad.GdtNativeAdHolder;
import com.garbefen.topflowengine.log.TopFlowLog;

public class FeedInteractionListener implements TTNativeExpressAd.AdInteractionListener {

    public final FeedLoadListener feedListener;

    public FeedInteractionListener(FeedLoadListener feedListener) {
        this.feedListener = feedListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        TopFlowLog.info("CSJ Feed onAdClicked");
        if (feedListener.listener != null) {
            feedListener.listener.onClick(feedListener.adapter.getPlatformCode());
        }
    }

    @Override
    public void onAdDismiss() {
        TopFlowLog.info("CSJ Feed onAdDismiss");
        if (feedListener.listener != null) {
            feedListener.listener.onClose(feedListener.adapter.getPlatformCode());
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        TopFlowLog.info("CSJ Feed onAdShow");
        if (feedListener.listener != null) {
            // The holder passed on show is built with no arguments, so it carries no reference to
            // this ad.
            feedListener.listener.onShow(feedListener.adapter.getPlatformCode(), new GdtNativeAdHolder());
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        TopFlowLog.info("CSJ Feed onRenderFail");
        if (feedListener.listener != null)
            feedListener.listener.onError(new AdError(code, "渲染失败"));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        TopFlowLog.info("CSJ Feed onRenderSuccess");
        try {
            if (feedListener.container != null) {
                feedListener.container.removeAllViews();
                feedListener.container.addView(view);
            }
        } catch (Exception e) {
            // A failure while adding the view is only printed, so the listener hears nothing of
            // it.
            e.printStackTrace();
        }
    }
}
