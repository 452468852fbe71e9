/*
 * Bridges the CSJ SDK's reward video callbacks to the engine. Every SDK event is logged. Show, bar
 * click, close, video error and reward verify are passed to the listener held by the wrapped
 * RewardVideoListener. Video complete and skip are only logged.
 */
package ads.csj;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.log.TopFlowLog;

/**
 * Forwards reward video events to the RewardVideoListener's listener, tagged with the adapter's
 * platform code. Each callback is skipped when that listener is null.
 */
public class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * Holds the engine-side listener, the adapter whose platform code tags each event, and the
     * placement id sent with a reward. Each callback reads it afresh rather than copying it at
     * construction.
     */
    public final RewardVideoListener rewardVideoListener;

    public RewardVideoInteractionListener(RewardVideoListener rewardVideoListener) {
        this.rewardVideoListener = rewardVideoListener;
    }

    @Override
    public void onAdShow() {
        TopFlowLog.info("CSJ Video onAdShow");
        if (rewardVideoListener.listener != null) {
            rewardVideoListener.listener.onShow(rewardVideoListener.adapter.getPlatformCode());
        }
    }

    @Override
    public void onAdVideoBarClick() {
        TopFlowLog.info("CSJ Video onAdVideoBarClick");
        if (rewardVideoListener.listener != null) {
            rewardVideoListener.listener.onClick(rewardVideoListener.adapter.getPlatformCode());
        }
    }

    @Override
    public void onAdClose() {
        TopFlowLog.info("CSJ Video onAdClose");
        if (rewardVideoListener.listener != null) {
            rewardVideoListener.listener.onClose(rewardVideoListener.adapter.getPlatformCode());
        }
    }

    @Override
    public void onVideoComplete() {
        // Logged only; no listener event follows, and the same holds for onSkippedVideo below.
        TopFlowLog.info("CSJ Video onVideoComplete");
    }

    @Override
    public void onVideoError() {
        TopFlowLog.info("CSJ Video onVideoError");
        if (rewardVideoListener.listener != null) {
            // A playback failure is reported as error 18004 and, unlike the other events, carries
            // no platform code.
            rewardVideoListener.listener.onError(new AdError(18004, "视频播放错误"));
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        TopFlowLog.info("CSJ Video onRewardVerify");
        if (rewardVideoListener.listener != null) {
            // The placement id (codeId) goes where the reward name would. The SDK's amount, error
            // code and message are not forwarded.
            rewardVideoListener.listener.onRewardVerify(rewardVerify, rewardVideoListener.codeId);
        }
    }

    @Override
    public void onSkippedVideo() {
        TopFlowLog.info("CSJ Video onSkippedVideo");
    }
}
