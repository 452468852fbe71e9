package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ ad SDK's "not interested" menu.
 */
public class TTAdDislike {

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
