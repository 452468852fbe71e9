/*
 * Handles the load result for one feed express ad request: the first returned ad gets a
 * FeedInteractionListener, which reads this object's listener, adapter and container, and is then
 * rendered. With several SDKs configured, any load error goes to the Fallback when one exists and
 * otherwise to the FeedListener. With one SDK, RequestErrorMapper's code decides between reporting
 * directly (1) and trying the Fallback first (0).
 */
package ads.csj;

import ad.core.RequestErrorMapper;
import app.ads.callback.FeedListener;
import app.config2.AdUtils;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.request.callback.Fallback;
import com.garbefen.topflowengine.log.TopFlowLog;

import java.util.List;

public class FeedLoadListener implements TTAdNative.NativeExpressAdListener {

    public final Fallback fallback;
    public final CsjAdapter adapter;
    public final FrameLayout container;
    public final FeedListener listener;

    public FeedLoadListener(CsjAdapter adapter, Fallback fallback, FeedListener listener, FrameLayout container) {
        this.adapter = adapter;
        this.fallback = fallback;
        this.listener = listener;
        this.container = container;
    }

    @Override
    public void onError(int code, String message) {
        TopFlowLog.info("CSJ Feed onError:" + code + " message:" + message);
        if (AdUtils.hasMultipleSdks()) {
            if (fallback != null) {
                fallback.next();
            } else if (listener != null) {
                // This path reports only the raw SDK code, without a mapped message.
                listener.onError(new AdError(code));
            }
        } else {
            AdError error = RequestErrorMapper.toError(code);
            if (error.code == 1) {
                if (listener != null) {
                    listener.onError(new AdError(code, error.message));
                }
            } else if (error.code == 0) {
                if (fallback != null) {
                    fallback.next();
                } else if (listener != null) {
                    listener.onError(new AdError(code, error.message));
                }
            }
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty result is handled as CSJ's no-ad error, 20001.
        if (ads == null || ads.size() <= 0) {
            onError(20001, "no ad");
            return;
        }
        // Only the first ad is used; any others in the list are never rendered.
        TTNativeExpressAd ad = ads.get(0);
        // The interaction listener gets only this object and reads the container and listener from
        // it when its callbacks fire.
        ad.setExpressInteractionListener(new FeedInteractionListener(this));
        ad.render();
    }
}
