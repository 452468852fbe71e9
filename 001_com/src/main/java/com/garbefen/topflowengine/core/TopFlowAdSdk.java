/*
 * Public facade of the engine, held as a lazily created singleton. init has to run before any ad
 * call. It records the app and device ids, opens the cache store and fetches the config. Then,
 * from the fetched or the cached copy, start copies the config's switches into AdSettings, sets
 * the retry count and hands platform set-up to AdInitManager. Each ad method then builds its own
 * AdDispatcher from the selector's current pick and wraps the app's listener. Every show, click,
 * close and error first fires its beacon and is then passed on.
 */
package com.garbefen.topflowengine.core;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import ad.core.AdProvider;
import ad.selection.AdSelector;
import app.ads.callback.BannerListener;
import app.ads.callback.DrawListener;
import app.ads.callback.FeedListener;
import app.ads.callback.InterstitialListener;
import app.ads.callback.RewardListener;
import app.ads.callback.SplashListener;
import app.ads.engine.core.AdSettings;
import app.ads.manager.AdDispatcher;
import app.ads.manager.AdInitManager;
import app.bean.AdConfig;
import app.config2.AdUtils;
import app.config2.CacheStore;
import app.config2.ConfigParser;
import app.network.AdApi;
import app.report.AdMaterialLoader;
import app.report.DauReporter;
import com.garbefen.topflowengine.ad.GdtNativeAdHolder;
import com.garbefen.topflowengine.ad.InterstitialAdHolder;
import com.garbefen.topflowengine.ad.TtBannerAdHolder;
import com.garbefen.topflowengine.ad.TtNativeAdHolder;
import com.garbefen.topflowengine.ad.request.DrawRequest;
import com.garbefen.topflowengine.callback.InitCallback;
import com.garbefen.topflowengine.callback.TextCallback;
import com.garbefen.topflowengine.callback.listener.BannerAdListener;
import com.garbefen.topflowengine.callback.listener.FeedAdListener;
import com.garbefen.topflowengine.callback.listener.FullScreenAdListener;
import com.garbefen.topflowengine.callback.listener.InterstitialAdListener;
import com.garbefen.topflowengine.callback.listener.RewardVideoAdListener;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.log.TopFlowLog;

/**
 * The engine's entry. init takes the app's config from the engine's server (the copy cached last
 * time when the server cannot be reached) and sets up its platforms; each ad call picks a platform
 * with the config's strategy and shows the ad there, retrying on it up to the config's restart
 * count.
 * <p>
 * Event beacons (AdMaterialLoader, sent when the config's "mat" is on) are numbered kind by the ad
 * format (0 full, 1 banner, 2 interstitial, 3 feed, 4 reward video, 5 draw) and style by the event
 * (0 show, 1 click, 2 close, 3 error), with the platform id as uid.
 */
public class TopFlowAdSdk extends AdProvider {
    /**
     * Engine version, returned by getVersion and passed to AdInitManager during platform set-up.
     */
    private static final String VERSION = "1.5.2";

    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built engine.
     */
    public static volatile TopFlowAdSdk instance;

    /**
     * Tries handed to each dispatcher: 1 until start replaces it with the config's value. Volatile
     * so that a value written in the config callback is seen by ad calls made on other threads.
     */
    private volatile int restartCount = 1;

    /**
     * Double-checked locking: the unlocked read skips the lock once the engine exists. The second
     * check under the lock stops two racing threads from each creating one.
     */
    public static TopFlowAdSdk getInstance() {
        if (instance == null) {
            synchronized (TopFlowAdSdk.class) {
                if (instance == null) {
                    instance = new TopFlowAdSdk();
                }
            }
        }
        return instance;
    }

    public String getVersion() {
        return VERSION;
    }

    /**
     * The versions of the platform SDKs built into the engine.
     */
    public String getVersionList() {
        // Built on every call from the two SDKs' own version getters.
        return "oneway " + mobi.oneway.sdk.utils.SdkVersion.getVersionName()
                + ", feiniao " + com.talrirex.feiniao.ad2.SdkAdManager.getInstance().getVersion();
    }

    public void init(final Application application, final String appId, final InitCallback callback) {
        // The ids are stored and the cache store is opened before the fetch, so both are ready
        // whichever callback runs.
        AdSettings.appId = appId;
        AdSettings.deviceId = AdUtils.getAndroidId(application);
        CacheStore.getInstance().init(application);
        AdApi.getInstance().fetchAppConfig(appId, new TextCallback() {
            @Override
            public void onSuccess(String text) {
                AdConfig config = ConfigParser.parseConfig(text);
                // A reply that does not parse fails init with 19006. Unlike a network failure, it
                // does not fall back to the cached copy, and the bad reply is not saved.
                if (config == null) {
                    callback.onFail(new AdError(19006, "no config for app " + appId));
                    return;
                }
                // Saved only once it has parsed, so the cache keeps the last reply that gave a
                // config.
                ConfigParser.saveKeyResult(text);
                start(application, appId, config, callback);
            }

            @Override
            public void onFail(AdError error) {
                TopFlowLog.error("config request failed, using the cached one: " + error);
                // Network failure: the text saved by an earlier successful fetch is parsed
                // instead. If that gives nothing, the app gets the request's own error rather than
                // a parse error.
                AdConfig config = ConfigParser.parseConfig(ConfigParser.loadKeyResult());
                if (config == null) {
                    callback.onFail(error);
                } else {
                    start(application, appId, config, callback);
                }
            }
        });
    }

    private void start(Application application, String appId, AdConfig config, InitCallback callback) {
        // The id passed to init overrides whatever the config carries, so a cached config is tied
        // to the current app id.
        config.appId = appId;
        AdSettings.eventEnabled = config.mat;
        AdSettings.strategyType = config.algorithm;
        AdSettings.feedImageUrl = config.feedImg;
        AdSettings.linkUrl = config.feedDeepLink;
        // Example: reStartCount 3 gives 3, while 0 or -2 gives 1.
        restartCount = Math.max(1, config.reStartCount);
        // From here on, init's callback is answered by platform set-up, not by this class.
        AdInitManager.getInstance().initPlatforms(application, VERSION, config, config.logEnabled, callback);
        // Runs on both the fetched and the cached path, after platform set-up has been started.
        DauReporter.getInstance().reportDauIfNeeded(appId);
    }

    /**
     * A new dispatcher per ad call: each request gets the selector's pick at that moment and its
     * own platformId, so concurrent ads do not share a dispatcher.
     */
    private AdDispatcher dispatcher() {
        return new AdDispatcher(AdSelector.getInstance().selectAd(), restartCount);
    }

    @Override
    public void full(Activity activity, FrameLayout frameLayout, final FullScreenAdListener listener) {
        // Full-screen ads go through showSplash. Skip and timeout reach the app with no beacon.
        // Show, click and close send kind 0 beacons with the code the event reports.
        final AdDispatcher dispatcher = dispatcher();
        final AdMaterialLoader beacons = AdMaterialLoader.getInstance();
        dispatcher.showSplash(activity, frameLayout, new SplashListener() {
            @Override
            public void onShow(int code) {
                beacons.requestAdKind0Style0(code);
                listener.onShow();
            }

            @Override
            public void onClick(int code) {
                beacons.requestAdKind0Style1(code);
                listener.onClick();
            }

            @Override
            public void onClose(int code) {
                beacons.requestAdKind0Style2(code);
                listener.onClose();
            }

            @Override
            public void onSkip() {
                listener.onSkip();
            }

            @Override
            public void onTimeout() {
                listener.onTimeout();
            }

            @Override
            public void onError(AdError error) {
                // Errors carry no platform code, so the beacon uses the dispatcher's platformId as
                // it stands when the error arrives. The same holds in every format below.
                beacons.requestAdKind0Style3(dispatcher.platformId);
                listener.onError(error);
            }
        });
    }

    @Override
    public void banner(Activity activity, FrameLayout frameLayout, int width, final BannerAdListener listener) {
        // Banners go through the dispatcher's showInterstitial, whose InterstitialListener already
        // delivers a TtBannerAdHolder on show. The holder is handed to the app untouched.
        final AdDispatcher dispatcher = dispatcher();
        final AdMaterialLoader beacons = AdMaterialLoader.getInstance();
        dispatcher.showInterstitial(activity, frameLayout, width, new InterstitialListener() {
            @Override
            public void onShow(int code, TtBannerAdHolder holder) {
                beacons.requestAdKind1Style0(code);
                listener.onAdShow(holder);
            }

            @Override
            public void onClick(int code) {
                beacons.requestAdKind1Style1(code);
                listener.onClick();
            }

            @Override
            public void onClose(int code) {
                beacons.requestAdKind1Style2(code);
                listener.onClose();
            }

            @Override
            public void onError(AdError error) {
                beacons.requestAdKind1Style3(dispatcher.platformId);
                listener.onError(error);
            }
        });
    }

    @Override
    public void interstitial(Activity activity, boolean fullScreen, final InterstitialAdListener listener) {
        // Interstitials go through showDraw with a DrawListener; fullScreen is passed to the
        // dispatcher as given.
        final AdDispatcher dispatcher = dispatcher();
        final AdMaterialLoader beacons = AdMaterialLoader.getInstance();
        dispatcher.showDraw(activity, fullScreen, new DrawListener() {
            @Override
            public void onShow(int code, InterstitialAdHolder holder) {
                beacons.requestAdKind2Style0(code);
                listener.onAdShow(holder);
            }

            @Override
            public void onClick(int code) {
                beacons.requestAdKind2Style1(code);
                listener.onClick();
            }

            @Override
            public void onClose(int code) {
                beacons.requestAdKind2Style2(code);
                listener.onClose();
            }

            @Override
            public void onError(AdError error) {
                beacons.requestAdKind2Style3(dispatcher.platformId);
                listener.onError(error);
            }
        });
    }

    @Override
    public void feed(Activity activity, FrameLayout frameLayout, int width, int height, final FeedAdListener listener) {
        // Feeds go through showFeed, with width and height passed on unchecked. The GDT native
        // holder of a shown ad reaches the app.
        final AdDispatcher dispatcher = dispatcher();
        final AdMaterialLoader beacons = AdMaterialLoader.getInstance();
        dispatcher.showFeed(activity, frameLayout, width, height, new FeedListener() {
            @Override
            public void onShow(int code, GdtNativeAdHolder holder) {
                beacons.requestAdKind3Style0(code);
                listener.onAdShow(holder);
            }

            @Override
            public void onClick(int code) {
                beacons.requestAdKind3Style1(code);
                listener.onClick();
            }

            @Override
            public void onClose(int code) {
                beacons.requestAdKind3Style2(code);
                listener.onClose();
            }

            @Override
            public void onError(AdError error) {
                beacons.requestAdKind3Style3(dispatcher.platformId);
                listener.onError(error);
            }
        });
    }

    /**
     * A verified reward is also reported to the engine's server for the user.
     */
    @Override
    public void rewardVideo(Activity activity, final String userId, boolean videoLandscape, final RewardVideoAdListener listener) {
        // Reward videos go through showReward; the same userId is used again for the reward
        // report.
        final AdDispatcher dispatcher = dispatcher();
        final AdMaterialLoader beacons = AdMaterialLoader.getInstance();
        dispatcher.showReward(activity, userId, new RewardListener() {
            @Override
            public void onShow(int code) {
                beacons.requestAdKind4Style0(code);
                listener.onShow();
            }

            @Override
            public void onRewardVerify(boolean verified, String rewardName) {
                // Only a verified reward is reported, and the report's outcome is only logged. The
                // app's onRewardVerify is called straight after the report is sent off, whatever
                // its result.
                if (verified) {
                    AdApi.getInstance().requestServerBackUrl(userId, true, new TextCallback() {
                        @Override
                        public void onSuccess(String text) {
                            TopFlowLog.info("reward reported: " + text);
                        }

                        @Override
                        public void onFail(AdError error) {
                            TopFlowLog.error("reward report failed: " + error);
                        }
                    });
                }
                // Reward verify sends no beacon; an unverified reward reaches the app with no
                // report.
                listener.onRewardVerify(verified, rewardName);
            }

            @Override
            public void onClick(int code) {
                beacons.requestAdKind4Style1(code);
                listener.onClick();
            }

            @Override
            public void onClose(int code) {
                beacons.requestAdKind4Style2(code);
                listener.onClose();
            }

            @Override
            public void onError(AdError error) {
                beacons.requestAdKind4Style3(dispatcher.platformId);
                listener.onError(error);
            }
        });
    }

    @Override
    public void draw(Activity activity, FrameLayout frameLayout, final DrawRequest listener) {
        // Draw ads go through showBanner with a BannerListener, whose show event carries the
        // TtNativeAdHolder that DrawRequest expects.
        final AdDispatcher dispatcher = dispatcher();
        final AdMaterialLoader beacons = AdMaterialLoader.getInstance();
        dispatcher.showBanner(activity, frameLayout, new BannerListener() {
            @Override
            public void onShow(int code, TtNativeAdHolder holder) {
                beacons.requestAdKind5Style0(code);
                listener.onAdShow(holder);
            }

            @Override
            public void onClick(int code) {
                beacons.requestAdKind5Style1(code);
                listener.onClick();
            }

            @Override
            public void onClose(int code) {
                beacons.requestAdKind5Style2(code);
                listener.onClose();
            }

            @Override
            public void onError(AdError error) {
                beacons.requestAdKind5Style3(dispatcher.platformId);
                listener.onError(error);
            }
        });
    }
}
