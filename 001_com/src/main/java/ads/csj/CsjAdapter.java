/*
 * Connects the TTAdSdk ad SDK to the AdLoader interface. setup starts the SDK, and each request
 * method builds an AdSlot from an id list in the inherited adSlot, loads one ad format, and passes
 * SDK events to the caller's listener tagged with platform code 0. Load errors in the request
 * methods here go through the same routine, which either calls Fallback.next so another platform
 * can try, or reports an AdError to the listener, depending on AdUtils.hasMultipleSdks and
 * RequestErrorMapper. View-based formats render into the given FrameLayout, replacing its
 * children, while the interstitial and reward formats show themselves full screen as soon as the
 * SDK reports the ad cached.
 */
package ads.csj;

import app.ads.engine.core.AdSettings;
import ad.core.AdLoader;
import ad.core.RequestErrorMapper;
import app.bean.AdConfig;
import app.ads.callback.BannerListener;
import app.ads.callback.DrawListener;
import app.ads.callback.FeedListener;
import app.ads.callback.InterstitialListener;
import app.ads.callback.RewardListener;
import app.ads.callback.SplashListener;
import app.config2.AdIdProvider;
import app.config2.AdUtils;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.garbefen.topflowengine.ad.GdtNativeAdHolder;
import com.garbefen.topflowengine.ad.InterstitialAdHolder;
import com.garbefen.topflowengine.ad.TtBannerAdHolder;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.request.callback.Fallback;
import com.garbefen.topflowengine.log.TopFlowLog;

import java.util.List;

/**
 * One shared adapter reached through getInstance. Its only mutable field besides instance is
 * rewardVideoAd, written by reward loads; every other request keeps its state in the listeners it
 * creates.
 */
public class CsjAdapter extends AdLoader {
    /**
     * volatile makes the adapter built inside the synchronized block visible to threads that read
     * this field in the unsynchronized first check of getInstance.
     */
    public static volatile CsjAdapter instance;
    /**
     * Overwritten by every onRewardVideoAdLoad with the ad just loaded, null included. Within this
     * class it is only read through the getter.
     */
    public TTRewardVideoAd rewardVideoAd = null;

    public TTRewardVideoAd getRewardVideoAd() {
        return rewardVideoAd;
    }

    public void setRewardVideoAd(TTRewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    /**
     * The outer null check skips locking once the adapter exists. The inner check, under the class
     * lock, stops two threads that both saw null from each building an adapter.
     */
    public static CsjAdapter getInstance() {
        if (instance == null) {
            synchronized (CsjAdapter.class) {
                if (instance == null) {
                    instance = new CsjAdapter();
                }
            }
        }
        return instance;
    }

    @Override
    public void setup(Application application, AdConfig.AdInitParams adInitParams, boolean canUseDirectDownload) {
        // Base setup runs first with the same arguments. From outside, the SDK config below takes
        // only adInitParams.appId and AdSettings.appName.
        super.setup(application, adInitParams, canUseDirectDownload);
        // Asynchronous init: this method returns before the SDK is ready. AdSettings.csjInitialized
        // turns true only in the success callback.
        TTAdConfig.Builder init = new TTAdConfig.Builder().appId(adInitParams.appId).useTextureView(true).appName(AdSettings.appName).titleBarTheme(1).allowShowNotify(true).supportMultiProcess(true).asyncInit(true).customController(new CsjCustomController());
        // When direct download is not allowed the builder gets directDownloadNetworkType 4.
        // Otherwise the SDK default stands.
        if (!canUseDirectDownload) {
            init.directDownloadNetworkType(4);
        }
        // Request methods call TTAdSdk.getAdManager, so they depend on this init having been
        // started.
        TTAdSdk.init(application, init.build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                AdSettings.csjInitialized = true;
            }

            // A failed init is only logged. csjInitialized keeps whatever value it had, and no
            // listener or caller is told.
            @Override
            public void fail(int code, String msg) {
                TopFlowLog.error("platform 0 init fail:" + code + ":" + msg);
            }
        });
    }

    /**
     * Code 0 identifies this adapter. Every onShow, onClick and onClose it passes on carries this
     * value, and the init failure log uses the same number.
     */
    public int getPlatformCode() {
        return 0;
    }

    @Override
    public void requestDraw(final Activity activity, final FrameLayout frameLayout, final SplashListener splashListener, final Fallback fallbackHandler) {
        TopFlowLog.info("CSJ Full Start");
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(new AdSlot.Builder().setCodeId(AdUtils.pickRandom(this.adSlot.fullIds)).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).setSplashButtonType(1).build(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String msg) {
                // With several SDKs, a fallback is preferred and the listener gets the raw code
                // without a message. If fallbackHandler and splashListener are both null, control
                // falls through to the mapped routing below, which then also ends with no call.
                TopFlowLog.info("CSJ Full onError:" + code + " message:" + msg);
                if (AdUtils.hasMultipleSdks()) {
                    if (fallbackHandler != null) {
                        fallbackHandler.next();
                        return;
                    } else if (splashListener != null) {
                        splashListener.onError(new AdError(code));
                        return;
                    }
                }
                // Mapped type 1 reports the error, type 0 hands over to the next platform
                AdError error = RequestErrorMapper.toError(code);
                // Example: with a single SDK and a code that maps to 1, splashListener.onError
                // receives the raw code and the mapped message, and the fallback is not used.
                if (error.code == 1) {
                    if (splashListener != null) {
                        splashListener.onError(new AdError(code, error.message));
                        return;
                    }
                    return;
                }
                // Mapped codes other than 0 and 1 fail this test too, so the method ends with no
                // callback and no fallback.
                if (error.code == 0) {
                    if (fallbackHandler != null) {
                        fallbackHandler.next();
                    } else if (splashListener != null) {
                        splashListener.onError(new AdError(code, error.message));
                    }
                }
            }

            // A timeout goes only to the listener. It never triggers the fallback, even with
            // several SDKs.
            @Override
            public void onTimeout() {
                TopFlowLog.info("CSJ Full onTimeout");
                if (splashListener != null) {
                    splashListener.onTimeout();
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd splashAd) {
                TopFlowLog.info("CSJ Full onSplashAdLoad");
                // A null ad returns silently. Neither splashListener nor fallbackHandler hears of
                // this request again.
                if (splashAd == null) {
                    return;
                }
                View splashView = splashAd.getSplashView();
                // Existing children are removed so the splash view is the layout's only content.
                // With a null frameLayout the view is never attached, but the interaction listener
                // below is still set.
                if (frameLayout != null) {
                    frameLayout.removeAllViews();
                    frameLayout.addView(splashView);
                }
                splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    // Countdown end and skip are reported differently. Time over becomes onClose
                    // with the platform code, while onAdSkip becomes onSkip with no code.
                    @Override
                    public void onAdTimeOver() {
                        TopFlowLog.info("CSJ Full onAdTimeOver");
                        if (splashListener != null) {
                            splashListener.onClose(CsjAdapter.this.getPlatformCode());
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        TopFlowLog.info("CSJ Full onAdShow");
                        if (splashListener != null) {
                            splashListener.onShow(CsjAdapter.this.getPlatformCode());
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        TopFlowLog.info("CSJ Full onAdClicked");
                        if (splashListener != null) {
                            splashListener.onClick(CsjAdapter.this.getPlatformCode());
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        TopFlowLog.info("CSJ Full onAdSkip");
                        if (splashListener != null) {
                            splashListener.onSkip();
                        }
                    }
                });
            }
        }, 4000);
    }

    @Override
    public void requestBanner(final Activity activity, final FrameLayout frameLayout, int width, final InterstitialListener bannerListener, final Fallback fallbackHandler) {
        TopFlowLog.info("CSJ Banner Start");
        List<String> list = this.adSlot.bannerIds;
        // Unlike the other formats, banner checks its id list first. A null or empty list ends the
        // request with error 67890, and the fallback is not tried.
        if (list == null || list.size() == 0) {
            if (bannerListener != null) {
                bannerListener.onError(new AdError(67890, "不支持广告位"));
                return;
            }
            return;
        }
        // The first banner id is always used, not a random pick as in the other formats.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.adSlot.bannerIds.get(0)).setSupportDeepLink(true);
        // The width arrives in dp and is converted to px for the accepted express size, and the
        // height passed is 0. The ad count comes from AdSettings.adCount, though only the first
        // returned ad is used.
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(builder.setAdCount(AdSettings.adCount).setExpressViewAcceptedSize(AdUtils.dpToPx(activity, width), 0.0f).build(), new TTAdNative.NativeExpressAdListener() {
            // Same routing as the splash onError. Several SDKs prefer fallbackHandler.next,
            // otherwise the mapped code decides: 1 reports to bannerListener, 0 tries the fallback
            // first, and any other code ends silently.
            @Override
            public void onError(int code, String msg) {
                TopFlowLog.info("CSJ Banner onError：" + code + " message:" + msg);
                if (AdUtils.hasMultipleSdks()) {
                    if (fallbackHandler != null) {
                        fallbackHandler.next();
                        return;
                    } else if (bannerListener != null) {
                        bannerListener.onError(new AdError(code));
                        return;
                    }
                }
                AdError error = RequestErrorMapper.toError(code);
                if (error.code == 1) {
                    if (bannerListener != null) {
                        bannerListener.onError(new AdError(code, error.message));
                        return;
                    }
                    return;
                }
                if (error.code == 0) {
                    if (fallbackHandler != null) {
                        fallbackHandler.next();
                    } else if (bannerListener != null) {
                        bannerListener.onError(new AdError(code, error.message));
                    }
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                TopFlowLog.info("CSJ Banner onNativeExpressAdLoad");
                // Only the first ad in the list is used. An empty or null list is handled as
                // CSJ's no-ad error, 20001.
                if (ads == null || ads.size() == 0) {
                    onError(20001, "no ad");
                } else {
                    TTNativeExpressAd expressAd = ads.get(0);
                    // The interaction listener is set before render, so the render outcome and
                    // later events reach bannerListener.
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            TopFlowLog.info("CSJ Banner onAdClicked");
                            if (bannerListener != null) {
                                bannerListener.onClick(CsjAdapter.this.getPlatformCode());
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            TopFlowLog.info("CSJ Banner onAdShow");
                            if (bannerListener != null) {
                                // A new TtBannerAdHolder wrapping this ad is handed to the
                                // listener at each onAdShow.
                                bannerListener.onShow(CsjAdapter.this.getPlatformCode(), new TtBannerAdHolder(expressAd));
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            TopFlowLog.info("CSJ Banner onRenderFail");
                            if (bannerListener != null) {
                                // A render failure is reported to the bannerListener and does not go to
                                // fallbackHandler.
                                bannerListener.onError(new AdError(code, "渲染失败"));
                            }
                        }

                        // Dismissal of the express ad is reported as onClose with the platform
                        // code. The layout's views are left as they are.
                        @Override
                        public void onAdDismiss() {
                            TopFlowLog.info("CSJ Banner onAdDismiss");
                            if (bannerListener != null) {
                                bannerListener.onClose(CsjAdapter.this.getPlatformCode());
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            TopFlowLog.info("CSJ Banner onRenderSuccess");
                            // If attaching the view throws, the exception is printed and
                            // swallowed. onShow comes from onAdShow once the view is shown.
                            try {
                                if (frameLayout != null) {
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(view);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Registered before render. Choosing a dislike reason clears frameLayout and
                    // reports onClose through the same bannerListener.
                    CsjAdapter.this.setDislikeCallback(activity, frameLayout, expressAd, bannerListener);
                    // The result arrives as onRenderSuccess or onRenderFail on the listener set
                    // above. Nothing is attached to frameLayout before then.
                    expressAd.render();
                }
            }
        });
    }

    @Override
    public void requestInterstitial(final Activity activity, boolean isFull, final DrawListener interstitialListener, final Fallback fallbackHandler) {
        TopFlowLog.info("CSJ Interstitial Start");
        // AdIdProvider.pickIds picks the code id from adSlot according to isFull. The slot asks
        // for an express size of 320 by 320 and an image size of 640 by 320, with the ad count
        // from AdSettings.adCount.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(AdIdProvider.pickIds(this.adSlot, isFull)).setSupportDeepLink(true);
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(builder.setAdCount(AdSettings.adCount).setExpressViewAcceptedSize(320.0f, 320.0f).setImageAcceptedSize(640, 320).build(), new TTAdNative.FullScreenVideoAdListener() {
            // Same error routing as the other formats, reporting to interstitialListener. With a
            // single SDK, mapped codes other than 0 and 1 produce no callback.
            @Override
            public void onError(int code, String msg) {
                TopFlowLog.info("CSJ Interstitial onError:" + code + " message:" + msg);
                if (AdUtils.hasMultipleSdks()) {
                    if (fallbackHandler != null) {
                        fallbackHandler.next();
                        return;
                    } else if (interstitialListener != null) {
                        interstitialListener.onError(new AdError(code));
                        return;
                    }
                }
                AdError error = RequestErrorMapper.toError(code);
                if (error.code == 1) {
                    if (interstitialListener != null) {
                        interstitialListener.onError(new AdError(code, error.message));
                        return;
                    }
                    return;
                }
                if (error.code == 0) {
                    if (fallbackHandler != null) {
                        fallbackHandler.next();
                    } else if (interstitialListener != null) {
                        interstitialListener.onError(new AdError(code, error.message));
                    }
                }
            }

            // A load alone does nothing. The ad is shown only when the SDK reports it cached with
            // the ad object below.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd videoAd) {
                TopFlowLog.info("CSJ Interstitial onFullScreenVideoAdLoad");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd videoAd) {
                TopFlowLog.info("CSJ Interstitial onFullScreenVideoCached Object");
                // A null cached ad ends the request with no callback and no fallback.
                if (videoAd != null) {
                    videoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdClose() {
                            TopFlowLog.info("CSJ Interstitial onAdDismiss");
                            if (interstitialListener != null) {
                                interstitialListener.onClose(CsjAdapter.this.getPlatformCode());
                            }
                        }

                        @Override
                        public void onAdShow() {
                            TopFlowLog.info("CSJ Interstitial onAdShow");
                            if (interstitialListener != null) {
                                interstitialListener.onShow(CsjAdapter.this.getPlatformCode(), new InterstitialAdHolder(videoAd));
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            TopFlowLog.info("CSJ Interstitial onAdClicked");
                            if (interstitialListener != null) {
                                interstitialListener.onClick(CsjAdapter.this.getPlatformCode());
                            }
                        }

                        // Skip and completion are only logged. interstitialListener learns of the
                        // ad's end through onAdClose alone.
                        @Override
                        public void onSkippedVideo() {
                            TopFlowLog.info("CSJ Interstitial onSkippedVideo");
                        }

                        @Override
                        public void onVideoComplete() {
                            TopFlowLog.info("CSJ Interstitial onVideoComplete");
                        }
                    });
                    // Shown at once in the requesting activity with the GAME_GIFT_BONUS scene and
                    // a null scene name. The interaction listener is set just before, so the show
                    // and the later events reach interstitialListener.
                    videoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            }

            // The variant without an ad object only logs. Showing depends on the variant that
            // receives the ad.
            @Override
            public void onFullScreenVideoCached() {
                TopFlowLog.info("CSJ Interstitial onFullScreenVideoCached");
            }
        });
    }

    @Override
    public void requestRewardVideo(final Activity activity, final String userId, final RewardListener rewardListener, final Fallback fallbackHandler) {
        TopFlowLog.info("CSJ Video Start");
        // The code id is picked at random from adSlot.videoIds. The slot carries a reward name, a
        // reward amount of 0 and userId, and the same userId is handed back to the listener in
        // onRewardVerify.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(new AdSlot.Builder().setCodeId(AdUtils.pickRandom(this.adSlot.videoIds)).setRewardName("金币").setRewardAmount(0).setExpressViewAcceptedSize(640.0f, 360.0f).setUserID(userId).build(), new TTAdNative.RewardVideoAdListener() {
            // Same error routing as the other formats, reporting to rewardListener. This covers
            // load errors only, and playback errors arrive through onVideoError.
            @Override
            public void onError(int code, String msg) {
                TopFlowLog.info("CSJ Video onError:" + code + " message:" + msg);
                if (AdUtils.hasMultipleSdks()) {
                    if (fallbackHandler != null) {
                        fallbackHandler.next();
                        return;
                    } else if (rewardListener != null) {
                        rewardListener.onError(new AdError(code));
                        return;
                    }
                }
                AdError error = RequestErrorMapper.toError(code);
                if (error.code == 1) {
                    if (rewardListener != null) {
                        rewardListener.onError(new AdError(code, error.message));
                        return;
                    }
                    return;
                }
                if (error.code == 0) {
                    if (fallbackHandler != null) {
                        fallbackHandler.next();
                    } else if (rewardListener != null) {
                        rewardListener.onError(new AdError(code, error.message));
                    }
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd videoAd) {
                TopFlowLog.info("CSJ Video onRewardVideoAdLoad");
                // Stored before the null check, so a null load also clears the ad held from an
                // earlier request.
                CsjAdapter.this.rewardVideoAd = videoAd;
                // A null ad gets no interaction listener, and no callback reaches rewardListener.
                if (videoAd != null) {
                    videoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdClose() {
                            TopFlowLog.info("CSJ Video onAdClose");
                            if (rewardListener != null) {
                                rewardListener.onClose(CsjAdapter.this.getPlatformCode());
                            }
                        }

                        @Override
                        public void onAdShow() {
                            TopFlowLog.info("CSJ Video onAdShow");
                            if (rewardListener != null) {
                                rewardListener.onShow(CsjAdapter.this.getPlatformCode());
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            TopFlowLog.info("CSJ Video onAdVideoBarClick");
                            if (rewardListener != null) {
                                rewardListener.onClick(CsjAdapter.this.getPlatformCode());
                            }
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            TopFlowLog.info("CSJ Video onRewardVerify");
                            if (rewardListener != null) {
                                // Only the verify flag and the requesting userId reach the
                                // rewardListener. The SDK's rewardAmount, rewardName and error details
                                // are dropped.
                                rewardListener.onRewardVerify(rewardVerify, userId);
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            TopFlowLog.info("CSJ Video onSkippedVideo");
                        }

                        @Override
                        public void onVideoComplete() {
                            TopFlowLog.info("CSJ Video onVideoComplete");
                        }

                        // A playback error after a successful load is reported as 18004 to
                        // rewardListener only. The fallback is never tried at this stage.
                        @Override
                        public void onVideoError() {
                            TopFlowLog.info("CSJ Video onVideoError");
                            if (rewardListener != null) {
                                rewardListener.onError(new AdError(18004, "视频播放错误"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd videoAd) {
                TopFlowLog.info("CSJ Video onRewardVideoCached");
                // Shows the ad this request cached, even if another request loaded since.
                if (videoAd != null) {
                    videoAd.showRewardVideoAd(activity);
                }
            }

            @Override
            public void onRewardVideoCached() {
                TopFlowLog.info("CSJ Video onRewardVideoCached");
            }
        });
    }

    @Override
    public void requestFeed(Activity activity, final FrameLayout frameLayout, int width, int height, final FeedListener feedListener, final Fallback fallbackHandler) {
        TopFlowLog.info("CSJ Feed Start");
        // Width and height arrive in dp and are both converted to px. Exactly one ad is requested,
        // with a code id picked at random from adSlot.feedIds, and unlike requestBanner no dislike
        // callback is set.
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(new AdSlot.Builder().setCodeId(AdUtils.pickRandom(this.adSlot.feedIds)).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(AdUtils.dpToPx(activity, width), AdUtils.dpToPx(activity, height)).build(), new TTAdNative.NativeExpressAdListener() {
            // Same error routing as the other formats, reporting to feedListener. With several
            // SDKs the fallback wins whenever it is present.
            @Override
            public void onError(int code, String msg) {
                TopFlowLog.info("CSJ Feed onError:" + code + " message:" + msg);
                if (AdUtils.hasMultipleSdks()) {
                    if (fallbackHandler != null) {
                        fallbackHandler.next();
                        return;
                    } else if (feedListener != null) {
                        feedListener.onError(new AdError(code));
                        return;
                    }
                }
                AdError error = RequestErrorMapper.toError(code);
                if (error.code == 1) {
                    if (feedListener != null) {
                        feedListener.onError(new AdError(code, error.message));
                        return;
                    }
                    return;
                }
                if (error.code == 0) {
                    if (fallbackHandler != null) {
                        fallbackHandler.next();
                    } else if (feedListener != null) {
                        feedListener.onError(new AdError(code, error.message));
                    }
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                TopFlowLog.info("CSJ Feed onNativeExpressAdLoad");
                if (ads == null || ads.size() == 0) {
                    onError(20001, "no ad");
                } else {
                    // Only the first ad is used. An empty or null list is turned into the 20001
                    // error above, which then follows the usual routing.
                    TTNativeExpressAd expressAd = ads.get(0);
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            TopFlowLog.info("CSJ Feed onAdClicked");
                            if (feedListener != null) {
                                feedListener.onClick(CsjAdapter.this.getPlatformCode());
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            TopFlowLog.info("CSJ Feed onAdShow");
                            if (feedListener != null) {
                                // As in FeedInteractionListener, the feed holder carries no ad.
                                feedListener.onShow(CsjAdapter.this.getPlatformCode(), new GdtNativeAdHolder());
                            }
                        }

                        // A render failure goes to feedListener only and does not trigger the
                        // fallback.
                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            TopFlowLog.info("CSJ Feed onRenderFail");
                            if (feedListener != null) {
                                feedListener.onError(new AdError(code, "渲染失败"));
                            }
                        }

                        @Override
                        public void onAdDismiss() {
                            TopFlowLog.info("CSJ Feed onAdDismiss");
                            if (feedListener != null) {
                                feedListener.onClose(CsjAdapter.this.getPlatformCode());
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float renderWidth, float renderHeight) {
                            TopFlowLog.info("CSJ Feed onRenderSuccess");
                            try {
                                // Nothing is attached when frameLayout is null or the ad has no
                                // express view. Otherwise the layout is cleared and the view from
                                // this callback is added, and any exception is printed and
                                // swallowed.
                                if (frameLayout == null || expressAd.getExpressAdView() == null) {
                                    return;
                                }
                                frameLayout.removeAllViews();
                                frameLayout.addView(view);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // The result arrives through onRenderSuccess or onRenderFail above. Until then
                    // frameLayout keeps its previous content.
                    expressAd.render();
                }
            }
        });
    }

    @Override
    public void requestFull(final Activity activity, final FrameLayout frameLayout, final BannerListener drawListener, final Fallback fallbackHandler) {
        TopFlowLog.info("CSJ Draw onDraw");
        // A null frameLayout ends the request before any load, with no listener call and no
        // fallback.
        if (frameLayout == null) {
            return;
        }
        // post queues the load on the view's message queue, so it runs later on the UI thread
        // instead of inside this call.
        frameLayout.post(new Runnable() {
            @Override
            public void run() {
                loadDrawFeed(activity, fallbackHandler, drawListener, frameLayout);
            }
        });
    }

    /**
     * Loads one express draw-feed ad with a code id picked at random from adSlot.drawIds and load
     * type LOAD. Results, errors and attaching the view are left to DrawLoadListener, which
     * receives this adapter, the fallback, the listener and the layout.
     */
    private void loadDrawFeed(Activity activity, final Fallback fallbackHandler, final BannerListener drawListener, final FrameLayout frameLayout) {
        TTAdSdk.getAdManager().createAdNative(activity).loadExpressDrawFeedAd(new AdSlot.Builder().setCodeId(AdUtils.pickRandom(this.adSlot.drawIds)).setSupportDeepLink(true).setAdCount(1).setAdLoadType(TTAdLoadType.LOAD).build(), new DrawLoadListener(this, fallbackHandler, drawListener, frameLayout));
    }

    /**
     * Called from requestBanner before render. Only onSelected acts: it clears frameLayout and
     * reports onClose with the platform code, whatever its position, value or enforce arguments.
     * onShow and onCancel do nothing, so cancelling the dislike dialog leaves the ad in place.
     */
    public final void setDislikeCallback(Activity activity, final FrameLayout frameLayout, TTNativeExpressAd expressAd, final InterstitialListener bannerListener) {
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (frameLayout != null) {
                    frameLayout.removeAllViews();
                }
                if (bannerListener != null) {
                    bannerListener.onClose(CsjAdapter.this.getPlatformCode());
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
