package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.VideoAdScreen;

/**
 * Stand-in for the CSJ ad SDK's full-screen video ad, played by {@link VideoAdScreen}; closing it
 * before the video completes skips it.
 */
public class TTFullScreenVideoAd {
    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        VideoAdScreen.show(activity, "CSJ full-screen video for " + codeId, new VideoAdScreen.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onClicked() {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onCompleted() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onClosed(boolean completed) {
                if (listener != null) {
                    if (!completed) {
                        listener.onSkippedVideo();
                    }
                    listener.onAdClose();
                }
            }
        });
    }
}
