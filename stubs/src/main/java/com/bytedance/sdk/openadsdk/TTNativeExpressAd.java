package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ ad SDK's express (template) ad.
 */
public class TTNativeExpressAd {
    private boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
