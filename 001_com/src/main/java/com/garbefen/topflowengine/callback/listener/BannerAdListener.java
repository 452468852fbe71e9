/*
 * App-facing banner events from TopFlowAdSdk.banner; show carries the banner's holder.
 */
package com.garbefen.topflowengine.callback.listener;

import com.garbefen.topflowengine.ad.TtBannerAdHolder;
import com.garbefen.topflowengine.error.AdError;

public interface BannerAdListener {
    void onAdShow(TtBannerAdHolder holder);

    void onClick();

    void onClose();

    void onError(AdError error);
}
