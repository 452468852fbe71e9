/*
 * Builds a fresh string on each call from SdkAdManager's version and AdTrackingState.appKey. The
 * string reads "null" while appKey is unset.
 */
package com.talrirex.feiniao.model;

import com.talrirex.feiniao.ad2.SdkAdManager;

/**
 * What the SDK is, for its log.
 */
public class SdkInfo {
    private static final SdkInfo instance = new SdkInfo();

    public static SdkInfo getInstance() {
        return instance;
    }

    public String getDescription() {
        return "SDK " + SdkAdManager.getInstance().getVersion() + " for app " + AdTrackingState.appKey;
    }
}
