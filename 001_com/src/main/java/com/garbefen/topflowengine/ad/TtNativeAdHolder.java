/*
 * Wraps one native express ad so the shared destroy hook can release it; built empty, destroying
 * does nothing.
 */
package com.garbefen.topflowengine.ad;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.core.AdDestroyable;

public class TtNativeAdHolder extends AdDestroyable {

    //穿山甲广告
    private TTNativeExpressAd nativeAd;

    public TtNativeAdHolder() {
    }

    public TtNativeAdHolder(TTNativeExpressAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

}
