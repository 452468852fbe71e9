package com.umeng.message.api;

/**
 * Stand-in for Umeng push's ad API types.
 */
public class UPushAdApi {

    public enum AdType {
        NOTIFICATION,
        BANNER
    }

    public interface AdCallback {
        void onShow(AdType type);

        void onClicked(AdType type);
    }
}
