/*
 * Static entry points for splash ads that tie a SplashAdMonitor to the placement registry and
 * queue load and show tasks on SdkExecutor. initSplashAd must run first, since execSplashCountdown
 * and isContainerValid look the monitor up by placement, ad type and identifier and skip it when
 * none is found. show does the whole sequence in one call, while loadSplashAdOnly followed by
 * showSplashAdOnly splits it so the countdown starts at load time. Both show paths reset
 * SplashController's destroyed flag, which the monitor sets on close or error, before queuing a
 * SplashAdTask.
 */
package mobi.oneway.sdk.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.sdk.ads.LoadAdTask;
import mobi.oneway.sdk.ads.SdkExecutor;
import mobi.oneway.sdk.ads.splash2.SplashAdTask;
import mobi.oneway.sdk.ads.splash2.SplashController;
import mobi.oneway.sdk.activity.SplashAdMonitor;
import mobi.oneway.sdk.core.PlacementRegistry;

/**
 * 开屏广告入口
 */
public class OWSplashAd {

    /**
     * 开屏计时
     *
     * @param placementId
     * @param identifierId
     */
    private static void execSplashCountdown(String placementId, Integer identifierId) {
        SplashAdMonitor splashAd = (SplashAdMonitor) PlacementRegistry.getObject(placementId, AdType.splash, identifierId);
        // Without a monitor registered by initSplashAd no timeout is armed.
        if (splashAd != null) {
            splashAd.execCountdownTask();//开启开屏计时任务
        }
    }

    /**
     * 开屏初始化
     *
     * @param activity
     * @param placementId
     * @param listener
     * @param showTimeout
     * @param identifierId
     */
    public static void initSplashAd(Activity activity, String placementId, OWSplashAdListener listener, long showTimeout, Integer identifierId) {
        // For example, 3000 arms a 3000 ms countdown, while 0 or -1 falls back to the default.
        SplashAdMonitor monitor = new SplashAdMonitor(listener, showTimeout <= 0 ? SplashController.getTimeoutMillis() : showTimeout);//如果time小于等于0返回SplashController.getTimeoutMillis()
        // Every call builds a new monitor holding this listener and no countdown task.
        PlacementRegistry.initPlacement(AdType.splash, placementId, monitor, identifierId);//添加开屏广告消息
        SplashController.setPaused(false);//重置开屏暂停标记
    }

    /**
     * 判断容器是否有效
     *
     * @param placementId
     * @param container
     * @param identifierId
     * @return
     */
    private static boolean isContainerValid(String placementId, ViewGroup container, Integer identifierId) {
        boolean result = true;
        SplashAdMonitor monitor = (SplashAdMonitor) PlacementRegistry.getObject(placementId, AdType.splash, identifierId);
        // Only a null container fails; the error goes to the monitor if one is registered, which
        // notifies its listener's onAdError and marks the splash destroyed.
        if (container == null) {
            result = false;
            if (monitor != null) {
                monitor.onSdkError(OnewaySdkError.INVALID_ARGUMENT, "Param container is null.");
            }
        }
        return result;
    }

    /**
     * 加载开屏广告并开始计时
     *
     * @param placementId
     * @param identifierId
     */
    public static void loadSplashAdOnly(String placementId, Integer identifierId) {
        // The countdown is armed right after queuing the load, so the timeout runs from load start
        // rather than from show.
        SdkExecutor.execute(new LoadAdTask(AdType.splash, placementId,identifierId));
        execSplashCountdown(placementId, identifierId);
    }

    /**
     * 显示开屏广告
     *
     * @param mActivity
     * @param placementId
     * @param container
     * @param listener
     * @param showTimeout
     * @param identifierId
     */
    public static void show(Activity mActivity, String placementId, ViewGroup container, OWSplashAdListener listener, long showTimeout, Integer identifierId) {
        // 初始化开屏
        initSplashAd(mActivity, placementId, listener, showTimeout,identifierId);
        // 验证参数合法性
        boolean isValidContainer = isContainerValid(placementId, container, identifierId);
        // A null container stops here without arming a countdown, after the error has already been
        // reported.
        if (isValidContainer) {
            // 开屏计时
            execSplashCountdown(placementId,identifierId);
            // 恢复开屏销毁标记
            SplashController.setDestroyed(false);
            // 开始展示
            SdkExecutor.execute(new SplashAdTask(placementId, container,identifierId));
        }
    }

    /**
     * 展示开屏
     *
     * @param placementId
     * @param container
     * @param identifierId
     */
    public static void showSplashAdOnly(String placementId, ViewGroup container, Integer identifierId) {
        // 验证参数合法性
        boolean isValidContainer = isContainerValid(placementId, container,identifierId);
        // No countdown is started here; the one armed by loadSplashAdOnly keeps running, and
        // without that call no timeout applies.
        if (isValidContainer) {
            // 恢复开屏销毁标记
            SplashController.setDestroyed(false);
            // 开始展示
            SdkExecutor.execute(new SplashAdTask(placementId, container,identifierId));
        }
    }
}
