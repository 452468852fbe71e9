/*
 * Receives the load result for one draw express ad request: it takes the first ad, attaches a
 * DrawInteractionListener and renders it. Load errors go either to the Fallback chain or to the
 * BannerListener, depending on whether several SDKs are configured. If they are, any error moves
 * to the next source when a Fallback exists. If not, RequestErrorMapper sorts the code into one
 * that is reported directly or one that tries the Fallback first.
 */
package ads.csj;

import ad.core.RequestErrorMapper;
import app.ads.callback.BannerListener;
import app.config2.AdUtils;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.request.callback.Fallback;
import com.garbefen.topflowengine.log.TopFlowLog;

import java.util.List;

/**
 * Load callback for one draw request. It holds the container and the BannerListener used by
 * DrawInteractionListener.
 */
public class DrawLoadListener implements TTAdNative.NativeExpressAdListener {

    public final Fallback fallback;
    public final CsjAdapter adapter;
    public final BannerListener listener;
    public final FrameLayout container;

    public DrawLoadListener(CsjAdapter adapter, Fallback fallback, BannerListener listener, FrameLayout container) {
        this.adapter = adapter;
        this.fallback = fallback;
        this.listener = listener;
        this.container = container;
    }

    @Override
    public void onError(int code, String message) {
        TopFlowLog.info("CSJ Draw onError:" + code + " message:" + message);
        if (AdUtils.hasMultipleSdks()) {
            if (fallback != null) {
                fallback.next();
            } else if (listener != null) {
                listener.onError(new AdError(code));
            }
        } else {
            AdError error = RequestErrorMapper.toError(code);
            // Mapped code 1 skips the Fallback and goes straight to the listener, while mapped
            // code 0 tries the Fallback first. Any other mapped code reaches neither.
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
        // The interaction listener is set before render() so it is in place for the render result
        // callbacks.
        ad.setExpressInteractionListener(new DrawInteractionListener(this, ad));
        ad.render();
    }
}
