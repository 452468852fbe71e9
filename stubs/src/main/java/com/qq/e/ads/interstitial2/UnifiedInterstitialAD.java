package com.qq.e.ads.interstitial2;

/**
 * Stand-in for the GDT ad SDK's interstitial ad.
 */
public class UnifiedInterstitialAD {
    private boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
