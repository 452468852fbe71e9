package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.VideoAdScreen;

/**
 * Stand-in for the CSJ ad SDK's reward video, played by {@link VideoAdScreen}: the reward is
 * verified when the video completes; closing it before then skips it.
 */
public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        VideoAdScreen.show(activity, "CSJ reward video for " + slot.codeId, new VideoAdScreen.Listener() {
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
                    // The reward is always verified here, with the slot's amount and name and
                    // error code 0, whereas the real SDK can report rewardVerify false when its
                    // reward check fails.
                    listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, null);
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
