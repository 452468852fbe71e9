/*
 * Keeps one banner from either of two ad networks, chosen by the constructor used, and destroys
 * whichever is set when the shared destroy hook runs.
 */
package com.garbefen.topflowengine.ad;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

import ad.core.AdDestroyable;

public class TtBannerAdHolder extends AdDestroyable {

    //穿山甲横幅广告
    private TTNativeExpressAd nativeAd;

    //广点通横幅广告
    private UnifiedBannerView bannerView;

    public TtBannerAdHolder(TTNativeExpressAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public TtBannerAdHolder(UnifiedBannerView bannerView) {
        this.bannerView = bannerView;
    }

    /**
     * There is no empty constructor, so one field always holds the argument given, which may
     * itself be null.
     */
    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

}
