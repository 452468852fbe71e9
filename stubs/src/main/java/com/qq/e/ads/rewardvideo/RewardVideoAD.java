package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.Collections;

import standin.VideoAdScreen;

/**
 * Stand-in for the GDT ad SDK's reward video: loaded for its placement id and played by
 * {@link VideoAdScreen}; the reward is given when the video completes.
 */
public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, nothing is fetched: a non-empty placement id gets onADLoad and then
     * onVideoCached right away.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(AdError.emptyPosId());
            } else {
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    /**
     * Unlike the real SDK, no video plays here; when VideoAdScreen reports completion,
     * onVideoComplete fires and then onReward.
     */
    public void showAD(Activity activity) {
        VideoAdScreen.show(activity, "GDT reward video for " + posId, new VideoAdScreen.Listener() {
            @Override
            public void onShown() {
                listener.onADShow();
                listener.onADExpose();
            }

            @Override
            public void onClicked() {
                listener.onADClick();
            }

            @Override
            public void onCompleted() {
                listener.onVideoComplete();
                listener.onReward(Collections.<String, Object>singletonMap("posId", posId));
            }

            @Override
            public void onClosed(boolean completed) {
                listener.onADClose();
            }
        });
    }
}
