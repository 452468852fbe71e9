package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ ad SDK's hook through which an app limits what the SDK may read.
 */
public abstract class TTCustomController {
}
