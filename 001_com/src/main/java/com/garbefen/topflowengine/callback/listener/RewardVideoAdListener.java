/*
 * App-facing reward video events from TopFlowAdSdk.rewardVideo; reward verify says whether the
 * platform verified it.
 */
package com.garbefen.topflowengine.callback.listener;

import com.garbefen.topflowengine.error.AdError;

public interface RewardVideoAdListener {
    void onShow();

    void onClick();

    void onClose();

    void onRewardVerify(boolean rewardVerify, String rewardName);

    void onError(AdError error);
}
