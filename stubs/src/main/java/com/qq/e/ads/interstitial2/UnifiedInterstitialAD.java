package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import standin.VideoAdScreen;

/**
 * Stand-in for the GDT ad SDK's interstitial: loaded for its placement id, then shown as a
 * dialog (half screen) or full screen by {@link VideoAdScreen}; exposed once on screen, closed by
 * its button.
 */
public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private Dialog screen;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * This body is empty, so the option is ignored; the real SDK applies these options to video
     * playback.
     */
    public void setVideoOption(VideoOption option) {
    }

    /**
     * Unlike the real SDK, nothing is fetched: any non-empty placement id succeeds on the next
     * main-loop turn.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(AdError.emptyPosId());
            } else {
                listener.onADReceive();
                listener.onRenderSuccess();
            }
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        present(activity, false);
    }

    public void showFullScreenAD(Activity activity) {
        present(activity, true);
    }

    private void present(Activity activity, boolean fullScreen) {
        listener.onADOpened();
        screen = VideoAdScreen.show(activity, "GDT interstitial ad for " + posId, fullScreen, new VideoAdScreen.Listener() {
            @Override
            public void onShown() {
                listener.onADExposure();
            }

            @Override
            public void onClicked() {
                listener.onADClicked();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onClosed(boolean completed) {
                listener.onADClosed();
            }
        });
    }

    public void destroy() {
        if (screen != null) {
            screen.dismiss();
        }
    }
}
