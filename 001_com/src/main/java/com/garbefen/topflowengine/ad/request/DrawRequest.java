package com.garbefen.topflowengine.ad.request;

import com.garbefen.topflowengine.ad.TtNativeAdHolder;
import com.garbefen.topflowengine.error.AdError;

/**
 * The listener of a draw (video feed) ad.
 */
public interface DrawRequest {
    /**
     * TopFlowAdSdk.draw calls these after sending the kind 5 event beacon.
     */
    void onAdShow(TtNativeAdHolder holder);

    void onClick();

    void onClose();

    void onError(AdError error);
}
