package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ ad SDK's full-screen video ad.
 */
public class TTFullScreenVideoAd {
}
