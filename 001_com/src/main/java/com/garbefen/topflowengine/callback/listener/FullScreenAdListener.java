/*
 * App-facing full-screen ad events from TopFlowAdSdk.full, including skip and timeout.
 */
package com.garbefen.topflowengine.callback.listener;

import com.garbefen.topflowengine.error.AdError;

public interface FullScreenAdListener {
    void onShow();

    void onClick();

    void onClose();

    void onTimeout();

    void onSkip();

    void onError(AdError error);
}
