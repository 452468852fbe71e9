package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.StandInAdView;

/**
 * Stand-in for the CSJ ad SDK's splash ad: shown once its view is on screen, clicked through its
 * panel, skipped through its button, and over after {@link #SHOW_MILLIS} on screen.
 */
public class TTSplashAd {
    public static final long SHOW_MILLIS = 5000;

    private final StandInAdView view;
    private AdInteractionListener listener;
    private boolean skipped;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context, String codeId) {
        view = new StandInAdView(context, "CSJ splash ad for " + codeId, "Skip", new StandInAdView.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdShow(view, 1);
                }
                view.postDelayed(() -> {
                    if (!skipped && listener != null) {
                        listener.onAdTimeOver();
                    }
                }, SHOW_MILLIS);
            }

            @Override
            public void onClicked() {
                if (listener != null) {
                    listener.onAdClicked(view, 1);
                }
            }

            @Override
            public void onClosed() {
                skipped = true;
                if (listener != null) {
                    listener.onAdSkip();
                }
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
