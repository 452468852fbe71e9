/*
 * Gatekeeping for ad requests: showSplash and showRewardVideo validate their arguments and the
 * shared AdTrackingState flags, then delegate to a subclass's loadSplash or loadRewardVideo and
 * submit a request event. Each failed check logs, reports a numeric ErrorMessage to the listener
 * if one is given, and returns before anything is loaded or reported. Checks run in a fixed order,
 * so the first failing check decides the error code.
 */
package com.talrirex.feiniao.ad2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.talrirex.feiniao.ad.ErrorMessage;
import com.talrirex.feiniao.ad.listener.CountdownListener;
import com.talrirex.feiniao.ad.listener.SplashListener;
import com.talrirex.feiniao.device.EventReporter;
import com.talrirex.feiniao.model.AdTrackingState;
import com.talrirex.feiniao.util.Logger;

abstract public class AbstractAdLoader {


    /**
     * Check order is activity, layout, splash flag, initialized; e.g. a null activity while the
     * SDK is also uninitialized yields 1002, not 1006. With a null listener, failures are only
     * logged.
     */
    public void showSplash(Activity activity, FrameLayout frameLayout, SplashListener splashListener) {
        Logger.logInfo("请求开屏");
        if (activity == null) {
            Logger.logError("Activity为空");
            if (splashListener != null) {
                splashListener.onError(new ErrorMessage(1002, "Activity为空"));
            }
            return;
        }
        if (frameLayout == null) {
            Logger.logError("Layout为空");
            if (splashListener != null) {
                splashListener.onError(new ErrorMessage(1003, "FrameLayout为空"));
            }
            return;
        }

        if (!AdTrackingState.splashEnabled) {
            Logger.logError("未开通广告位");
            if (splashListener != null) {
                splashListener.onError(new ErrorMessage(3000, "未开通此广告位"));
            }
            return;
        }

        if (!AdTrackingState.initialized) {
            Logger.logError("未初始化");
            if (splashListener != null) {
                splashListener.onError(new ErrorMessage(1006, "请先初始化"));
            }
            return;
        }

        // The event is submitted once loadSplash returns, independent of whether the listener
        // later receives an error.
        loadSplash(activity, frameLayout, splashListener);
        // ad type 1 (splash), event 1 (request)
        EventReporter.getInstance().submitEvent(1, 1);
    }

    /**
     * Same gate as showSplash without the layout check: activity, reward flag, then initialized.
     */
    public void showRewardVideo(Activity activity, CountdownListener rewardListener) {
        if (activity == null) {
            Logger.logError("Activity为空");
            if (rewardListener != null) {
                rewardListener.onError(new ErrorMessage(1002, "Activity为空"));
            }
            return;
        }
        if (!AdTrackingState.rewardEnabled) {
            Logger.logError("未开通广告位");
            if (rewardListener != null) {
                rewardListener.onError(new ErrorMessage(3000, "未开通此广告位"));
            }
            return;
        }
        if (!AdTrackingState.initialized) {
            Logger.logError("未初始化");
            if (rewardListener != null) {
                rewardListener.onError(new ErrorMessage(1006, "请先初始化"));
            }
            return;
        }


        loadRewardVideo(activity, rewardListener);
        // ad type 2 (reward video), event 1 (request)
        EventReporter.getInstance().submitEvent(2, 1);
    }

    /**
     * Called only after every check has passed, so implementations get a non-null activity and
     * layout; the listener may still be null.
     */
    public abstract void loadSplash(Activity activity, FrameLayout frameLayout, SplashListener splashListener);

    public abstract void loadRewardVideo(Activity activity, CountdownListener rewardListener);

}
