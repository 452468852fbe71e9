/*
 * Singleton that loads an ad's bitmaps with the inherited loadBitmaps and then shows the ad as a
 * dialog or as a floating icon over an Activity. A null bitmap list is reported to AdActionManager
 * with code 60001 and nothing is shown. Otherwise the showing step runs in a Handler callback,
 * where at most one dialog and one icon are up at a time: if the tracked view of that kind is
 * still showing, the new ad is queued in AdPushManager under its workId instead.
 */
package com.mob.adpush.overlay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.mob.b_2;
import com.mob.adpush.PushMessage;
import com.mob.adpush.dispatch.AdActionManager;
import com.mob.adpush.dispatch.AdPushManager;
import com.mob.adpush.image.BitmapLoader;
import com.mob.adpush.utils.AdLogger;
import com.mob.tools.cache.t;

import java.util.ArrayList;

/**
 * 悬浮广告管理类
 */

public class OverlayAdManager extends BitmapLoader {
    /**
     * Volatile together with the synchronized second check in getInstance lets threads race on
     * first use and still share one instance.
     */
    private static volatile OverlayAdManager instance;
    /**
     * The most recently created dialog and icon; their isShowing state decides whether a new ad of
     * that kind is shown or queued.
     */
    private DialogAdView dialogAd;
    private IconAdView iconAd;

    public static OverlayAdManager getInstance() {
        if (instance == null) {
            synchronized (OverlayAdManager.class) {
                if (instance == null) {
                    instance = new OverlayAdManager();
                }
            }
        }
        return instance;
    }

    public DialogAdView getDialogAd() {
        return dialogAd;
    }

    /**
     * 展示对话框类型悬浮广告
     *
     * @param context 当前Activity
     * @param message      广告内容
     * @param workId     广告标识
     */
    public void showDialog(final Activity context, final PushMessage message, final String workId) {
        // Bitmaps are loaded before the callback is posted, so a load failure is reported at once
        // rather than inside the callback.
        final ArrayList<Bitmap> bitmaps = loadBitmaps(context, message);
        if (bitmaps == null) {
            AdActionManager.getInstance().reportError(b_2.getContext(), message, 60001);
            return;
        } else {
            // The callback runs later through t.h. Only one dialog shows at a time, and a new ad
            // that arrives while one is showing is queued under its workId.
            t.h(0, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (dialogAd != null && dialogAd.isShowing()) {
                        AdPushManager.getInstance().queueAd(workId, message);
                        return false;
                    }

                    dialogAd = DialogAdView.create(context, message, bitmaps);
                    dialogAd.attachContainer(context);
                    AdLogger.getInstance().log(workId + " is show");
                    return false;
                }
            });
        }
    }

    /**
     * 显示悬浮图标广告
     *
     * @param context 当前Activity
     * @param message      广告内容
     * @param workId     广告标识
     * @param bounds  显示区域，为空时使用整个屏幕
     */
    public void showIcon(final Activity context, final PushMessage message, final String workId, final Bounds bounds) {
        final ArrayList<Bitmap> bitmaps = loadBitmaps(context, message);
        if (bitmaps == null) {
            AdActionManager.getInstance().reportError(b_2.getContext(), message, 60001);
            return;
        } else {
            t.h(0, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (iconAd != null && iconAd.isShowing()) {
                        AdPushManager.getInstance().queueAd(workId, message);
                        return false;
                    }
                    // An empty but non-null list is neither reported nor queued; otherwise the
                    // icon uses only the first bitmap.
                    if (bitmaps.isEmpty()) {
                        return false;
                    }
                    // A null bounds is widened to the full screen inside IconAdView.create.
                    iconAd = IconAdView.create(context, bitmaps.get(0), message, bounds);
                    iconAd.attachContainer(context);
                    AdLogger.getInstance().log(workId + " is show");
                    return false;
                }
            });
        }
    }

    public IconAdView getIconAd() {
        return iconAd;
    }
}
