/*
 * Listener the push module notifies when an ad is shown, clicked or closed.
 */
package com.mob.adpush;

public interface AdCallback {

    /**
     * 显示广告回调
     */
    void onAdShow();

    /**
     * 点击广告回调
     */
    void onAdClick();

    /**
     * 关闭广告回调
     */
    void onAdClose();

}
