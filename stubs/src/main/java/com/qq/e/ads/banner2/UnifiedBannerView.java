package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.StandInAdView;

/**
 * Stand-in for the GDT ad SDK's banner, a view: loadAD() fills it with an ad for its placement
 * id, exposed once on screen; its close button takes it off the screen.
 */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, which fetches an ad over the network, this builds a local text view and
     * reports it received on the next main-loop turn.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(AdError.emptyPosId());
                return;
            }
            removeAllViews();
            addView(new StandInAdView(getContext(), "GDT banner ad for " + posId, "Close", new StandInAdView.Listener() {
                @Override
                public void onShown() {
                    listener.onADExposure();
                }

                @Override
                public void onClicked() {
                    listener.onADClicked();
                }

                @Override
                public void onClosed() {
                    if (getParent() instanceof ViewGroup) {
                        ((ViewGroup) getParent()).removeView(UnifiedBannerView.this);
                    }
                    listener.onADClosed();
                }
            }));
            listener.onADReceive();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
