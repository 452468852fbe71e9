/*
 * App-facing interstitial events from TopFlowAdSdk.interstitial; show carries the interstitial's
 * holder, errors an AdError.
 */
package com.garbefen.topflowengine.callback.listener;

import com.garbefen.topflowengine.ad.InterstitialAdHolder;
import com.garbefen.topflowengine.error.AdError;

public interface InterstitialAdListener {
    void onClick();

    void onClose();

    void onAdShow(InterstitialAdHolder holder);

    void onError(AdError error);
}
