/*
 * Adapts the Oneway ad SDK to the AdLoader contract. setup configures the SDK, and each SDK
 * request picks a random id from adSlot, builds the SDK ad object, loads it, shows it once the SDK
 * reports it ready, and passes show, click, close and reward events to the caller's listener with
 * ad type 2. The splash, interstitial and rewarded objects sit in fields of one lazily created
 * shared adapter, so the SDK callbacks act on the object from the latest request of that kind. SDK
 * errors go either to the Fallback chain or to listener.onError, depending on
 * AdUtils.hasMultipleSdks and SimpleErrorMapper. The feed request uses no SDK and shows an image
 * and link taken from AdSettings.
 */
package app.ad.oneway;

import ad.core.AdLoader;
import app.ads.engine.core.AdSettings;
import ad.core.SimpleErrorMapper;
import app.config2.AdUtils;

import app.ads.callback.BannerListener;
import app.ads.callback.DrawListener;
import app.ads.callback.FeedListener;
import app.ads.callback.InterstitialListener;
import app.ads.callback.RewardListener;
import app.ads.callback.SplashListener;
import app.bean.AdConfig;
import app.network.AdApi;

import com.garbefen.topflowengine.R;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.ad.GdtNativeAdHolder;
import com.garbefen.topflowengine.ad.InterstitialAdHolder;
import com.garbefen.topflowengine.callback.BitmapCallback;
import com.garbefen.topflowengine.request.callback.Fallback;
import com.garbefen.topflowengine.log.TopFlowLog;
import com.talrirex.feiniao.ui.LinkActivity;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mobi.oneway.export.Ad.OWInterstitialImageAd;
import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OnewayAdAdapter extends AdLoader {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed adapter.
     */
    public volatile static OnewayAdAdapter instance = null;
    /**
     * Holds the current interstitial. requestInterstitial destroys and replaces it, and the
     * interstitial error callback destroys it and sets it to null.
     */
    public OWInterstitialImageAd interstitialAd = null;
    /**
     * Overwritten by each requestRewardVideo call, and onAdReady shows whatever object this field
     * holds when the SDK calls back.
     */
    public OWRewardedAd rewardedAd;
    /**
     * Overwritten by each requestDraw call, and the splash onAdReady shows whatever this field
     * holds into that request's container.
     */
    public OWSplashAd splashAd;

    /**
     * The null test outside the lock skips locking once the adapter exists. The second test inside
     * the lock stops two threads that both saw null from each building an adapter.
     */
    public static OnewayAdAdapter getInstance() {
        if (instance == null) {
            synchronized (OnewayAdAdapter.class) {
                if (instance == null) {
                    instance = new OnewayAdAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * super.setup runs before the SDK is configured with initParams.appKey. SDK debug mode follows
     * AdSettings.logEnabled, not the debug argument, and AdSettings.configured is set only after
     * both SDK calls return.
     */
    @Override
    public void setup(Application app, AdConfig.AdInitParams initParams, boolean debug) {
        super.setup(app, initParams, debug);
        OnewaySdk.configure(app, initParams.appKey);
        OnewaySdk.setDebugMode(AdSettings.logEnabled);
        AdSettings.configured = true;
    }

    /**
     * Only logs: neither the listener nor the fallback is called, so a caller waiting on them gets
     * no callback.
     */
    @Override
    public void requestFull(Activity activity, FrameLayout container, BannerListener listener, Fallback fallback) {
        TopFlowLog.info("WW Draw not support");
    }

    /**
     * Like requestFull, it only logs and never calls the listener or the fallback.
     */
    @Override
    public void requestBanner(Activity activity, FrameLayout container, int autoRefreshTime, InterstitialListener listener, Fallback fallback) {
        TopFlowLog.info("WW full not support");
    }

    /**
     * Loads a splash ad with an id from adSlot.fullIds and shows it in container when it is ready.
     * Loading starts only in the last statement, after splashAd and its listener are in place, so
     * the callbacks can read the field.
     */
    @Override
    public void requestDraw(Activity activity, FrameLayout container, SplashListener listener, Fallback fallback) {
        TopFlowLog.info("WW full Start");
        splashAd = new OWSplashAd(activity, AdUtils.pickRandom(adSlot.fullIds), new OWSplashAdListener() {
            @Override
            public void onAdReady() {
                TopFlowLog.info("WW full onAdReady");
                if (splashAd != null) {
                    splashAd.showSplashAd(container);
                }
            }

            @Override
            public void onAdShow() {
                TopFlowLog.info("WW Full onAdShow");
                if (listener != null) {
                    // When a listener was given, a 130 by 130 pixel ad_logo image is pinned to the
                    // bottom end corner of the container, on top of the splash that is showing.
                    ImageView logo = new ImageView(activity);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(130,
                            130);
                    layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
                    logo.setLayoutParams(layoutParams);
                    logo.setImageResource(R.drawable.ad_logo);
                    if (container != null) {
                        container.addView(logo);
                    }

                    listener.onShow(getAdType());
                }
            }

            @Override
            public void onAdClick() {
                TopFlowLog.info("WW Full onAdClick");
                if (listener != null) {
                    listener.onClick(getAdType());
                }
            }

            @Override
            public void onAdFinish() {
                TopFlowLog.info("WW Full onAdFinish");
                if (listener != null) {
                    listener.onClose(getAdType());
                }

                // removeAllViews takes out the splash together with the logo added in onAdShow,
                // which leaves the container empty.
                if (container != null) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onAdError(OnewaySdkError error, String message) {
                TopFlowLog.info("WW Full onAdError:" + error.toString() + ":" + message);

                // Clears any partly shown splash before handing over to the next loader or
                // reporting the error.
                if (container != null) {
                    container.removeAllViews();
                }

                // Once AdUtils.hasMultipleSdks() is true, the next loader in the fallback chain is tried
                // first, and the listener only gets an error without the SDK message when no
                // fallback was passed in. Otherwise SimpleErrorMapper decides what happens: action
                // 1 reports the error, action 0 tries the fallback, and any other action ends the
                // request silently.
                if (AdUtils.hasMultipleSdks()) {
                    if (fallback != null) {
                        fallback.next();
                    } else if (listener != null) {
                        listener.onError(new AdError(10000));
                    }
                } else {
                    int action = SimpleErrorMapper.forCode(10000).code;
                    if (action == 1) {
                        if (listener != null) {
                            listener.onError(new AdError(10000, message));
                        }
                    } else if (action == 0) {
                        if (fallback != null) {
                            fallback.next();
                        } else if (listener != null) {
                            listener.onError(new AdError(10000, message));
                        }
                    }
                }
            }
        }, 4000L);

        // 载入开屏广告
        splashAd.loadSplashAd();
    }

    /**
     * Builds a feed item from R.layout.layout_ww_feed without the SDK. If AdSettings.feedImageUrl
     * is empty it reports error 18011, and if AdSettings.linkUrl is empty it reports 18012; either
     * case returns before anything is inflated. The fallback is never called.
     */
    @Override
    public void requestFeed(Activity activity, FrameLayout container, int width, int height, FeedListener listener, Fallback fallback) {
        TopFlowLog.info("WW feed request");
        if (TextUtils.isEmpty(AdSettings.feedImageUrl)) {
            if (listener != null) {
                listener.onError(new AdError(18011));
            }
            return;
        }

        if (TextUtils.isEmpty(AdSettings.linkUrl)) {
            if (listener != null) {
                listener.onError(new AdError(18012));
            }
            return;
        }

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.layout_ww_feed, null);
        ImageView img = view.findViewById(R.id.mWWFeedImg);
        ImageView close = view.findViewById(R.id.mWWFeedClose);
        // The image loads asynchronously while the view is added and onShow fires straight away.
        // The item can therefore be visible with an empty image until onSuccess runs, and it stays
        // empty if loading fails, because onFail only logs.
        AdApi.getInstance().loadImage(AdSettings.feedImageUrl, new BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                TopFlowLog.info("WW feed img success");
                if (bitmap != null) {
                    img.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFail(AdError error) {
                TopFlowLog.info("WW feed img onFail:" + error);
            }
        });

        // Tapping the image opens AdSettings.linkUrl and reports a click through openLink.
        img.setOnClickListener(v -> openLink(activity, listener, v));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the item instead of removing it, so the view stays a child of container.
                view.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onClose(getAdType());
                }
            }
        });

        container.addView(view, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        if (listener != null) {
            listener.onShow(getAdType(), new GdtNativeAdHolder());
        }
    }

    /**
     * Starts LinkActivity with -1 and AdSettings.linkUrl, then reports the click to the listener.
     */
    private void openLink(Activity activity, FeedListener listener, View v) {
        LinkActivity.start(activity, -1, AdSettings.linkUrl);
        if (listener != null) {
            listener.onClick(getAdType());
        }
    }

    /**
     * Any earlier interstitial is destroyed and cleared first, so this adapter holds only one at a
     * time. The new one uses an id picked from adSlot.interstitialIds.
     */
    @Override
    public void requestInterstitial(Activity activity, boolean fullScreen, DrawListener listener, Fallback fallback) {
        TopFlowLog.info("WW Interstitial start");
        if (interstitialAd != null) {
            interstitialAd.destory();
            interstitialAd = null;
        }

        // 载入图片式插屏
        interstitialAd = new OWInterstitialImageAd(activity, AdUtils.pickRandom(adSlot.interstitialIds), new OWInterstitialImageAdListener() {
            // 广告就绪后展示
            private void showAd(Activity activity) {
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                }
            }

            @Override
            public void onAdReady() {
                TopFlowLog.info("WW Interstitial onAdReady");
                // Showing is posted to the activity's UI thread. showAd checks the field again
                // because onSdkError may have set it to null before the posted call runs.
                activity.runOnUiThread(() -> showAd(activity));
            }

            @Override
            public void onAdShow(String tag) {
                TopFlowLog.info("WW Interstitial onAdShow");
                if (listener != null) {
                    // The holder wraps the interstitial held in the field, so the caller can reach
                    // the ad that is showing.
                    listener.onShow(getAdType(), new InterstitialAdHolder(interstitialAd));
                }
            }

            @Override
            public void onAdClick(String tag) {
                TopFlowLog.info("WW Interstitial onAdClick");
                if (listener != null) {
                    listener.onClick(getAdType());
                }
            }

            @Override
            public void onAdClose(String tag, OnewayAdCloseType closeType) {
                TopFlowLog.info("WW Interstitial onAdClose");
                if (listener != null) {
                    listener.onClose(getAdType());
                }
            }

            // Only logs; the listener's close event comes from onAdClose.
            @Override
            public void onAdFinish(String tag, OnewayAdCloseType closeType, String sessionId) {
                TopFlowLog.info("WW Interstitial onAdFinish");
            }

            @Override
            public void onSdkError(OnewaySdkError error, String message) {
                TopFlowLog.info("WW Interstitial onSdkError:" + error.toString() + ":"+message);

                // Releases the failed ad and clears the field, so a pending showAd finds null and
                // shows nothing.
                if (interstitialAd != null) {
                    interstitialAd.destory();
                    interstitialAd = null;
                }


                // Routes the error the same way as the splash error path.
                if (AdUtils.hasMultipleSdks()) {
                    if (fallback != null) {
                        fallback.next();
                    } else if (listener != null) {
                        listener.onError(new AdError(10000));
                    }
                } else {
                    int action = SimpleErrorMapper.forCode(10000).code;
                    if (action == 1) {
                        if (listener != null) {
                            listener.onError(new AdError(10000, message));
                        }
                    } else if (action == 0) {
                        if (fallback != null) {
                            fallback.next();
                        } else if (listener != null) {
                            listener.onError(new AdError(10000, message));
                        }
                    }
                }
            }
        });

        // 载入插屏广告
        interstitialAd.loadAd();
    }

    @Override
    public void requestRewardVideo(Activity activity, String userId, RewardListener listener, Fallback fallback) {
        TopFlowLog.info("WW Video start");
        // Each call replaces rewardedAd without destroying the previous one. There is no separate
        // show step: onAdReady shows the video as soon as it has loaded.
        rewardedAd = new OWRewardedAd(activity, AdUtils.pickRandom(adSlot.videoIds), new OWRewardedAdListener() {
            @Override
            public void onAdReady() {
                // 视频准备好了，可以说 "视频随时都可以展示"
                TopFlowLog.info("WW Video onAdReady");
                // show is called directly on the SDK's callback thread, without the runOnUiThread
                // hop used for interstitials.
                if (rewardedAd != null) {
                    rewardedAd.show(activity);
                }
            }

            @Override
            public void onAdShow(String tag) {
                // 用户看到广告
                TopFlowLog.info("WW Video onAdShow");
                if (listener != null) {
                    listener.onShow(getAdType());
                }
            }

            @Override
            public void onAdClick(String tag) {
                // 视频被单击
                TopFlowLog.info("WW Video onAdClick");
                if (listener != null) {
                    listener.onClick(getAdType());
                }
            }

            @Override
            public void onAdClose(String tag, OnewayAdCloseType closeType) {
                TopFlowLog.info("WW Video onAdClose");
                if (listener != null) {
                    listener.onClose(getAdType());
                }
            }

            @Override
            public void onAdFinish(String tag, OnewayAdCloseType finishType, String sessionId) {
                // 用户看完视频
                TopFlowLog.info("WW Video onAdFinish");

                if (listener != null) {
                    // Only a completed video earns the reward; userId is passed back unchanged.
                    listener.onRewardVerify(finishType == OnewayAdCloseType.COMPLETED, userId);
                }
            }

            @Override
            public void onSdkError(OnewaySdkError error, String errMsg) {
                TopFlowLog.info("WW Video onSdkError:" + error + ":" +errMsg);

                // Same error routing as the splash and interstitial paths, but rewardedAd stays
                // set after the error.
                if (AdUtils.hasMultipleSdks()) {
                    if (fallback != null) {
                        fallback.next();
                    } else if (listener != null) {
                        listener.onError(new AdError(10000));
                    }
                } else {
                    int action = SimpleErrorMapper.forCode(10000).code;
                    if (action == 1) {
                        if (listener != null) {
                            listener.onError(new AdError(10000, errMsg));
                        }
                    } else if (action == 0) {
                        if (fallback != null) {
                            fallback.next();
                        } else if (listener != null) {
                            listener.onError(new AdError(10000, errMsg));
                        }
                    }
                }
            }
        });

        // 载入激励视频
        rewardedAd.loadAd();
    }

    /**
     * The constant 2 is the ad type passed to every listener callback in this adapter.
     */
    public int getAdType() {
        return 2;
    }
}
