package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import standin.StandInAdView;

/**
 * Stand-in for the CSJ ad SDK's express (template) ad: render() hands over its view, which is
 * shown once on screen and clicked through its panel. Its close button opens the "not
 * interested" menu, which picks its first reason, where a dislike callback is set; without one it
 * dismisses the ad.
 */
public class TTNativeExpressAd {
    private final StandInAdView view;
    private final AdSlot slot;
    private AdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean destroyed;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, String text, AdSlot slot) {
        this.slot = slot;
        view = new StandInAdView(context, text, "Close", new StandInAdView.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdShow(view, 1);
                }
            }

            @Override
            public void onClicked() {
                if (listener != null) {
                    listener.onAdClicked(view, 1);
                }
            }

            @Override
            public void onClosed() {
                if (dislikeCallback != null) {
                    dislikeCallback.onShow();
                    dislikeCallback.onSelected(0, "Not interested", false);
                } else if (listener != null) {
                    listener.onAdDismiss();
                }
            }
        });
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored here; the CSJ SDK shows its dislike dialog in it.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    /**
     * Null once the ad is destroyed.
     */
    public View getExpressAdView() {
        return destroyed ? null : view;
    }

    public void destroy() {
        destroyed = true;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
