/*
 * Wraps one native express ad view so the shared destroy hook can release it; when built with the
 * empty constructor there is nothing to release.
 */
package com.garbefen.topflowengine.ad;

import com.qq.e.ads.nativ.NativeExpressADView;

import ad.core.AdDestroyable;

public class GdtNativeAdHolder extends AdDestroyable {

    private NativeExpressADView nativeExpressAdView;

    public GdtNativeAdHolder() {
    }

    public GdtNativeAdHolder(NativeExpressADView nativeExpressAdView) {
        this.nativeExpressAdView = nativeExpressAdView;
    }

    @Override
    public void onDestroy() {
        if (nativeExpressAdView != null) {
            nativeExpressAdView.destroy();
        }
    }

}
