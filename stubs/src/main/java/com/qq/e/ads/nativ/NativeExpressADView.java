package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import standin.StandInAdView;

/**
 * Stand-in for the GDT ad SDK's express feed ad, a view: render() reports it rendered, it is
 * exposed once on screen, clicked through its panel and closed by its button.
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData boundData = new AdData();
    private NativeExpressMediaListener mediaListener;

    /**
     * What the ad shows; the stand-in's ads are text ads, of kind 0.
     */
    public static class AdData {
        public int getAdPatternType() {
            return 0;
        }
    }

    NativeExpressADView(Context context, String text, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(new StandInAdView(context, text, "Close", new StandInAdView.Listener() {
            @Override
            public void onShown() {
                listener.onADExposure(NativeExpressADView.this);
            }

            @Override
            public void onClicked() {
                listener.onADClicked(NativeExpressADView.this);
            }

            @Override
            public void onClosed() {
                listener.onADClosed(NativeExpressADView.this);
            }
        }));
    }

    public AdData getBoundData() {
        return boundData;
    }

    /**
     * Kept but never called; the GDT SDK reports a video ad's events here.
     */
    public void setMediaListener(NativeExpressMediaListener listener) {
        mediaListener = listener;
    }

    /**
     * Always reports success here; onRenderFail is never called.
     */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRenderSuccess(this));
    }

    public void destroy() {
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
