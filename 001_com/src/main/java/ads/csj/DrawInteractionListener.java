/*
 * Relays the interaction and render callbacks of one draw express ad to the BannerListener held by
 * the DrawLoadListener that created it, tagging click, close and show with the adapter's platform
 * code. After a successful render, the rendered view replaces whatever the load listener's
 * container holds. A render failure becomes an error that carries the SDK's code.
 */
package ads.csj;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.ad.TtNativeAdHolder;
import com.garbefen.topflowengine.log.TopFlowLog;

public class DrawInteractionListener implements TTNativeExpressAd.AdInteractionListener {

    public final TTNativeExpressAd ad;
    public final DrawLoadListener drawListener;

    public DrawInteractionListener(DrawLoadListener drawListener, TTNativeExpressAd ad) {
        this.drawListener = drawListener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        TopFlowLog.info("CSJ Draw onAdClicked");
        if (drawListener.listener != null) {
            drawListener.listener.onClick(drawListener.adapter.getPlatformCode());
        }
    }

    @Override
    public void onAdDismiss() {
        TopFlowLog.info("CSJ Draw onAdDismiss");
        if (drawListener.listener != null) {
            drawListener.listener.onClose(drawListener.adapter.getPlatformCode());
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        TopFlowLog.info("CSJ Draw onAdShow");
        if (drawListener.listener != null) {
            // The holder wraps the same ad object given to the constructor, so show consumers
            // receive this exact ad.
            drawListener.listener.onShow(drawListener.adapter.getPlatformCode(), new TtNativeAdHolder(ad));
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        TopFlowLog.info("CSJ Draw onRenderFail");
        if (drawListener.listener != null) {
            // The SDK's msg is dropped; only its code and a fixed text reach the listener.
            drawListener.listener.onError(new AdError(code, "渲染失败"));
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        TopFlowLog.info("CSJ Draw onRenderSuccess");
        try {
            if (drawListener.container != null) {
                // Clearing first keeps only this ad's view in the container and drops any view
                // left from an earlier render.
                drawListener.container.removeAllViews();
                drawListener.container.addView(view);
            }
        } catch (Exception e) {
            // Errors while attaching the view are only printed, and no listener callback follows.
            e.printStackTrace();
        }
    }

}
