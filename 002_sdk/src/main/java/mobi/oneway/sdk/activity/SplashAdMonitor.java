/*
 * Relays a splash ad's lifecycle events to the app's OWSplashAdListener and enforces a show
 * timeout. execCountdownTask posts a TimeoutTask to the main thread, and if that task runs without
 * having been marked finished, onTimeout reports an error through onSdkError and removes the
 * splash. Ready, show, close and error events each mark the pending task finished so a late
 * timeout does nothing, and close and error set SplashController's destroyed flag. Below SDK
 * version code 249 the listener is dropped after a close or error, so later events reach no one.
 */
package mobi.oneway.sdk.activity;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.sdk.common.helper.Logger;
import mobi.oneway.sdk.common.helper.MainThread;
import mobi.oneway.sdk.common.util.ViewUtil;
import mobi.oneway.sdk.common.webview.OWebView;
import mobi.oneway.sdk.ads.SdkExecutor;
import mobi.oneway.sdk.ads.splash2.SplashController;
import mobi.oneway.sdk.ads.splash2.SplashController.SplashState;
import mobi.oneway.sdk.port.Player;
import mobi.oneway.sdk.utils.SdkVersion;
import mobi.oneway.sdk.webview.WebViewManager;

/**
 * Splash ad monitor.
 */
public class SplashAdMonitor implements AdMonitor {
    /**
     * onFetchAd sets this to loading; getState reports it.
     */
    private SplashState state = SplashState.inited;

    private OWSplashAdListener listener;

    private boolean errored = false;

    /**
     * Last task posted by execCountdownTask. onTimeout sets it to null, while the cancel paths
     * only mark it finished, and onAdReady relies on that difference to tell a countdown that was
     * started and has not expired from one that has.
     */
    private TimeoutTask countdownTask;

    /**
     * OWSplashAd passes the SplashController default here when the caller's timeout is zero or
     * less.
     */
    private long timeoutMillis;//开屏超时限制

    public SplashAdMonitor(OWSplashAdListener listener, long timeoutMillis) {
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    private void cancelCountdown() {//取消倒计时任务
        // The pause flag is set even when no countdown task exists.
        SplashController.setPaused(true);
        if (countdownTask != null) {
            countdownTask.markFinished();
        }
    }

    private void setState(SplashState state) {//设置开屏状态
        this.state = state;
    }

    private void setErrored(boolean errored) {//设置是否发生错误
        this.errored = errored;
    }

    /**
     * Each call marks any earlier task finished and posts a new one, which counts down from the
     * full timeout.
     */
    public void execCountdownTask() {//开启开屏广告的倒计时
        if (countdownTask != null) {
            countdownTask.markFinished();
        }
        countdownTask = new TimeoutTask(this);
        MainThread.postDelayed(countdownTask, timeoutMillis);
    }

    public void onFetchAd() {//设置开屏状态
        state = SplashState.loading;
    }

    public SplashState getState() {
        return state;
    }

    public boolean isErrored() {
        return errored;
    }

    public void onDetached() {
    }

    public void onTimeout() {//开屏超时
        // Cleared first, so onSdkError below finds no task to mark, and a later onAdReady sees
        // null and reports no readiness.
        countdownTask = null;
        // At version code 249 or above a timeout is reported as no fill; older codes report a show
        // error.
        if (SdkVersion.getVersionCode() >= 249) {
            onSdkError(OnewaySdkError.CAMPAIGN_NO_FILL, "timeout");
        } else {
            onSdkError(OnewaySdkError.SHOW_ERROR, "timeout");
        }

        // The splash is removed only while the executor is running.
        if (SdkExecutor.isRunning()) {
            SplashController.removeSplash();
        }
    }

    private static class TimeoutTask implements Runnable //实现定时任务
    {
        /**
         * volatile, so a markFinished call from another thread is visible to run; the flag only
         * ever goes from false to true.
         */
        private volatile boolean finished = false;

        private SplashAdMonitor splashAd;

        public TimeoutTask(SplashAdMonitor splashAd) {
            this.splashAd =splashAd;
        }

        public boolean isFinished() {
            return finished;
        }

        public void markFinished() {
            finished = true;
        }

        @Override
        public void run() {
            // A task marked finished before its delay elapses does nothing, which is how every
            // cancel path stops a pending timeout without removing the posted Runnable.
            if (!isFinished())
                splashAd.onTimeout();
        }
    }

    @Override
    public void onAdReady() {//准备
        // Below version 249 ready events are ignored entirely, including the countdown cancel.
        if (SdkVersion.getVersionCode() >= 249) {
            cancelCountdown();
            if (listener != null) {
                // For example, if ready arrives after the timeout already fired, onTimeout has set
                // this to null and the listener hears nothing.
                if (countdownTask != null) {
                    listener.onAdReady();
                }
            }
        }
    }

    @Override
    public void onAdShow(String tag) {
        Logger.info("On splash ad show.");
        // Showing stops the timeout, so a shown ad cannot later also produce a timeout error.
        cancelCountdown();
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdFinish(String tag, OnewayAdCloseType type, String sessionId) {
    }

    @Override
    public void onAdClose(String tag, OnewayAdCloseType type) {//关闭
        Logger.info("On splash ad close: " + type);
        // Unlike onAdShow, closing marks the task finished without setting the pause flag.
        if (countdownTask != null) {
            countdownTask.markFinished();
        }
        SplashController.setDestroyed(true);//销毁开屏
        if (listener != null) {
            listener.onAdFinish();
            // Below 249 the listener is released after finish, so later clicks or errors are not
            // delivered.
            if (SdkVersion.getVersionCode() < 249) {
                listener = null;
            }
        }
    }

    @Override
    public void onSdkError(OnewaySdkError error, String message) {
        Logger.error("Splash ad error occurred. " + error + " : " + message);
        // When reached from onTimeout this field is already null.
        if (countdownTask != null) {
            countdownTask.markFinished();
        }

        SplashController.setDestroyed(true);

        // 尝试关闭webview
        WebViewManager wvManager = WebViewManager.getInstance();
        if (wvManager != null) {
            OWebView mOWebView = wvManager.getWebView();
            if (mOWebView != null) {
                // Detaches the web view from its parent and drops its view listener.
                ViewUtil.removeFromParent(mOWebView);
                mOWebView.setViewListener(null);
            }
        }
        // 开屏关闭时尝试关闭播放器
        ViewUtil.removeFromParent(Player.getVideoPlayerView());

        if (listener != null) {
            listener.onAdError(error, message);
            if (SdkVersion.getVersionCode() < 249) {
                listener = null;
            }
        }
    }

    @Override
    public void onAdClick(String tag) {
        Logger.info("On Splash ad click.");
        if (listener != null) {
            listener.onAdClick();
        }
    }
}
