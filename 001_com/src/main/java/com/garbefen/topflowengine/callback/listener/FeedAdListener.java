/*
 * App-facing feed events from TopFlowAdSdk.feed; show carries the GDT native holder.
 */
package com.garbefen.topflowengine.callback.listener;

import com.garbefen.topflowengine.ad.GdtNativeAdHolder;
import com.garbefen.topflowengine.error.AdError;

public interface FeedAdListener {
    void onAdShow(GdtNativeAdHolder holder);

    void onClick();

    void onClose();

    void onError(AdError error);
}
