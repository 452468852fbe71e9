/*
 * Holds one interstitial or full-screen ad from whichever ad network loaded it. The constructor
 * used decides which field is set. The shared destroy hook then releases that ad, and a holder
 * built empty does nothing when destroyed.
 */
package com.garbefen.topflowengine.ad;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import ad.core.AdDestroyable;
import mobi.oneway.export.Ad.OWInterstitialImageAd;

public class InterstitialAdHolder extends AdDestroyable {

    //穿山甲的全屏
    private TTFullScreenVideoAd fullScreenVideoAd;

    //广点通的插屏
    private UnifiedInterstitialAD interstitialAd;

    //OneWay的插屏
    private OWInterstitialImageAd imageAd;

    public InterstitialAdHolder() {
    }

    public InterstitialAdHolder(TTFullScreenVideoAd fullScreenVideoAd) {
        this.fullScreenVideoAd = fullScreenVideoAd;
    }

    public InterstitialAdHolder(UnifiedInterstitialAD interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public InterstitialAdHolder(OWInterstitialImageAd imageAd) {
        this.imageAd = imageAd;
    }

    /**
     * Each field is checked on its own, so only the one set by the constructor is acted on and the
     * other two are skipped.
     */
    @Override
    public void onDestroy() {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (imageAd != null) {
            imageAd.destory();
        }
    }


}
