package com.garbefen.topflowengine.request.callback;

/**
 * What a platform calls when its request fails and the ad should be tried again.
 */
@FunctionalInterface
public interface Fallback {
    /**
     * Takes and returns nothing: the platform only signals that the ad should be tried again.
     */
    void next();
}
