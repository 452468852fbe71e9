/*
 * Adapts an SDK to the AdLoader interface through a lazily created singleton. setup calls the base
 * setup and then initializes the SDK with the config's appId, and only a successful init sets
 * AdSettings.ready. Reward video and the method named requestDraw, which shows a splash ad in the
 * given container, start display straight away. They translate the SDK's callbacks into the
 * listener's show, click, close, skip and reward calls, tagged with getPlatformId. Errors go to
 * the Fallback only when several SDKs are configured, and the other four request methods just log.
 */
package ads.feiniao;

import ad.core.AdLoader;
import app.ads.engine.core.AdSettings;
import app.ads.callback.BannerListener;
import app.ads.callback.DrawListener;
import app.ads.callback.FeedListener;
import app.ads.callback.InterstitialListener;
import app.ads.callback.RewardListener;
import app.ads.callback.SplashListener;
import app.bean.AdConfig;
import app.config2.AdUtils;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.request.callback.Fallback;
import com.garbefen.topflowengine.log.TopFlowLog;

public class FnAdapter extends AdLoader {

    /**
     * volatile makes the double-checked locking in getInstance see a fully built instance from any
     * thread.
     */
    public static volatile FnAdapter instance;

    /**
     * The unlocked null check avoids locking once the instance exists; the second check inside the
     * lock keeps two racing threads from both creating one.
     */
    public static FnAdapter getInstance() {
        if (instance == null) {
            synchronized (FnAdapter.class) {
                if (instance == null) {
                    instance = new FnAdapter();
                }
            }
        }
        return instance;
    }

    @Override
    public void setup(Application application, AdConfig.AdInitParams initParams, boolean isDebug) {
        super.setup(application, initParams, isDebug);
        com.talrirex.feiniao.ad2.SdkAdManager.getInstance().init(application, initParams.appId, new com.talrirex.feiniao.ad.listener.InitListener() {
            @Override
            public void onInitFail(com.talrirex.feiniao.ad.ErrorMessage error) {
                TopFlowLog.info("FN init Fail :" + error.toString());
            }

            @Override
            public void onInitSuccess() {
                // In this adapter AdSettings.ready is set only here and only to true. A failed init
                // just logs and leaves it unchanged.
                AdSettings.ready = true;
            }
        });
    }

    @Override
    public void requestRewardVideo(Activity activity, String userId, RewardListener listener, Fallback fallback) {
        TopFlowLog.info("FN Video Start");
        // There is no separate load step: the SDK is asked to show at once, and the Fallback is
        // used only from onError.
        com.talrirex.feiniao.ad2.SdkAdManager.getInstance().showRewardVideo(activity, new com.talrirex.feiniao.ad.listener.CountdownListener() {
            @Override
            public void onShow() {
                TopFlowLog.info("FN Video onShow");
                if (listener != null) {
                    listener.onShow(getPlatformId());
                }
            }

            @Override
            public void onError(com.talrirex.feiniao.ad.ErrorMessage error) {
                TopFlowLog.info("FN Video onError:" + error.toString());
                // Unlike the CSJ listeners, no error mapping happens here: with a single SDK,
                // every error goes straight to the listener with the SDK's code and text.
                if (AdUtils.hasMultipleSdks()) {
                    if (fallback != null) {
                        fallback.next();
                    } else if (listener != null) {
                        listener.onError(new AdError(error.code, error.toString()));
                    }
                } else {
                    if (listener != null) {
                        listener.onError(new AdError(error.code, error.toString()));
                    }
                }
            }

            // Countdown ticks are ignored.
            @Override
            public void onTimer(long timer) {

            }

            @Override
            public void onClick() {
                TopFlowLog.info("FN Video onClick");
                if (listener != null) {
                    listener.onClick(getPlatformId());
                }
            }

            @Override
            public void onClose() {
                TopFlowLog.info("FN Video onClose");
                if (listener != null) {
                    // Every close is reported as a verified reward for the userId given to the
                    // request, sent before onClose, with no check here of how much was watched.
                    listener.onRewardVerify(true, userId);
                    listener.onClose(getPlatformId());
                }
            }
        });
    }

    @Override
    public void requestDraw(Activity activity, FrameLayout container, SplashListener listener, Fallback fallback) {
        TopFlowLog.info("FN Full Start");
        // The listener passed in is a SplashListener, and it receives the SDK's skip as well as
        // show, click and close.
        com.talrirex.feiniao.ad2.SdkAdManager.getInstance().showSplash(activity, container, new com.talrirex.feiniao.ad.listener.SplashListener() {
            @Override
            public void onShow() {
                TopFlowLog.info("FN Full onShow");
                if (listener != null) {
                    listener.onShow(getPlatformId());
                }
            }

            @Override
            public void onError(com.talrirex.feiniao.ad.ErrorMessage error) {
                TopFlowLog.info("FN Full onError：" + error.toString());
                if (AdUtils.hasMultipleSdks()) {
                    if (fallback != null) {
                        fallback.next();
                    } else if (listener != null) {
                        listener.onError(new AdError(error.code, error.toString()));
                    }
                } else {
                    if (listener != null) {
                        listener.onError(new AdError(error.code, error.toString()));
                    }
                }
            }

            @Override
            public void onTimer(long remainingSeconds) {

            }

            @Override
            public void onSkip() {
                // A skip is passed through as onSkip without a platform id; onClose is sent only
                // from the SDK's own close callback.
                TopFlowLog.info("FN Full onSkip");
                if (listener != null) {
                    listener.onSkip();
                }
            }

            @Override
            public void onClose() {
                TopFlowLog.info("FN Full onClose");
                if (listener != null) {
                    listener.onClose(getPlatformId());
                }
            }

            @Override
            public void onClick() {
                TopFlowLog.info("FN Full onClick");
                if (listener != null) {
                    listener.onClick(getPlatformId());
                }
            }
        });
    }

    /**
     * Unsupported here: this and the next three request methods only log and touch neither
     * listener nor Fallback, so a caller gets no callback from them.
     */
    @Override
    public void requestBanner(Activity activity, FrameLayout container, int width, InterstitialListener listener, Fallback fallback) {
        TopFlowLog.info("FN Banner not support");
    }

    @Override
    public void requestInterstitial(Activity activity, boolean isFull, DrawListener listener, Fallback fallback) {
        TopFlowLog.info("FN Interstitial not support");
    }

    @Override
    public void requestFeed(Activity activity, FrameLayout container, int width, int height, FeedListener listener, Fallback fallback) {
        TopFlowLog.info("FN Feed not support");
    }

    @Override
    public void requestFull(Activity activity, FrameLayout container, BannerListener listener, Fallback fallback) {
        TopFlowLog.info("FN Draw not support");
    }

    /**
     * Fixed id passed with every show, click and close callback from this adapter.
     */
    public int getPlatformId() {
        return 9;
    }
}
