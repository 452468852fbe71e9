/*
 * Static entry points that pass the ad listener and the debug flag on to the manager's single
 * shared instance.
 */
package com.mob.adpush;

import com.mob.adpush.dispatch.AdPushManager;

/**
 * ADPush的API类，主要是一些对外的公共接口。
 */
public class AdPush {
    /** 推送的主要标签 */
    public static String TAG = "ADPUSH";

    /** 设置广告回调 */
    public static void setAdListener(AdCallback listener) {
        AdPushManager.getInstance().setAdListener(listener);
    }

    /** 设置是否开启调试模式 */
    public static void setDebugMode(boolean debugMode) {
        AdPushManager.getInstance().setDebugMode(debugMode);
    }
}
