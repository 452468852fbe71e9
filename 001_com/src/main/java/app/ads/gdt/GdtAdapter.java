/*
 * Connects one ad SDK's splash, banner, interstitial, rewarded video and native feed ads to the
 * app's own listener and Fallback callbacks, through a lazily created singleton built on AdLoader.
 * setup must run first, because it initializes the SDK, and the request methods read their
 * placement ids from the adSlot field inherited from the base class. Apart from requestFull, which
 * only logs, each request method builds an SDK ad object with an anonymous listener and starts the
 * load. The real work then happens in the SDK callbacks: they show the ad, forward show, click and
 * close events tagged with getSourceType, and on failure choose between the caller's Fallback and
 * the listener's onError. The banner, interstitial and rewarded ad objects are kept in fields so
 * their callbacks can reach them, and a new banner or interstitial request destroys the previous
 * one before replacing it.
 */
package app.ads.gdt;

import app.ads.engine.core.AdSettings;
import ad.core.AdLoader;
import ad.core.RetryErrorMapper;
import app.ads.callback.BannerListener;
import app.ads.callback.DrawListener;
import app.ads.callback.FeedListener;
import app.ads.callback.InterstitialListener;
import app.ads.callback.RewardListener;
import app.ads.callback.SplashListener;
import app.bean.AdConfig.AdInitParams;
import app.config2.AdIdProvider;
import app.config2.AdUtils;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garbefen.topflowengine.ad.GdtNativeAdHolder;
import com.garbefen.topflowengine.ad.InterstitialAdHolder;
import com.garbefen.topflowengine.ad.TtBannerAdHolder;
import com.garbefen.topflowengine.request.callback.Fallback;
import com.garbefen.topflowengine.log.TopFlowLog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

/**
 * Inherits setup and the adSlot placement-id holder from AdLoader; every request method here
 * depends on both.
 */
public class GdtAdapter extends AdLoader {

    /**
     * Holds the banner from the latest requestBanner call. The listener must reach the view
     * through this field, because a local variable could not be read inside the anonymous listener
     * passed to its own constructor.
     */
    public UnifiedBannerView bannerView;
    /**
     * Holds the latest interstitial. It is destroyed and replaced at the start of each
     * requestInterstitial and cleared on load failure, so callbacks check it for null before using
     * it.
     */
    public UnifiedInterstitialAD interstitialAd;//插屏广告类
    /**
     * Holds the latest rewarded video. onADLoad shows the ad through this field, since the
     * listener is created inside the constructor call, before any variable could hold the new
     * object.
     */
    public RewardVideoAD rewardVideoAd;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed adapter
     * to threads that see a non-null value without taking the lock.
     */
    public static volatile GdtAdapter instance = null;
    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two adapters.
     */
    public static GdtAdapter getInstance() {
        if (instance == null) {
            synchronized(GdtAdapter.class) {
                if (instance == null) {
                    instance = new GdtAdapter();
                }
            }
        }
        return instance;
    }


    /**
     * Order matters here: base setup first, then SDK init with params.appId, then the shared
     * AdSettings flag, then multi-process mode. If init throws, the flag keeps its previous value.
     */
    @Override
    public void setup(Application application, AdInitParams params, boolean isDev) {
        super.setup(application, params, isDev);
        GDTAdSdk.init(application,params.appId);
        AdSettings.gdtInitialized = true;
        MultiProcessFlag.setMultiProcess(true);
    }

    /**
     * Constant 1, passed as the source argument of every onShow, onClick and onClose call this
     * adapter makes.
     */
    public int getSourceType() {
        return 1;
    }

    /**
     * Shows a splash ad in adContainer, using an id picked from adSlot.fullIds. fetchAndShowIn
     * both loads and displays the ad, so the listener learns of the display from onADPresent, not
     * from this method.
     */
    @Override
    public void requestDraw(Activity context, FrameLayout adContainer, SplashListener listener, Fallback fallback) {
        TopFlowLog.info("YLH Full Start");
        SplashAD splashAD = new SplashAD(context, AdUtils.pickRandom(adSlot.fullIds), new SplashADListener() {
            @Override
            public void onADDismissed() {
                TopFlowLog.info("YLH Full onADDismissed");
                if (listener != null) {
                    listener.onClose(getSourceType());
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                TopFlowLog.info("YLH Full onNoAD:" + adError.getErrorCode() + " message:" + adError.getErrorMsg());
                // When AdUtils.hasMultipleSdks() is true, the fallback always wins and the listener
                // gets an error only if no fallback was given. Otherwise RetryErrorMapper decides
                // per error code: action 1 reports the mapped message, action 0 tries the fallback
                // first. Any other action value ends the request silently, with neither the
                // fallback nor the listener called.
                if (AdUtils.hasMultipleSdks()) {
                    if (fallback != null) {
                        fallback.next();
                    } else if (listener != null) {
                        // In multi-SDK mode the error is built from the SDK code alone, without
                        // the SDK's message.
                        listener.onError(new com.garbefen.topflowengine.error.AdError(adError.getErrorCode()));
                    }
                } else {
                    // forCode turns the SDK error code into an AdError whose code field selects
                    // the action and whose message field is what the listener receives in place of
                    // the SDK's own message.
                    com.garbefen.topflowengine.error.AdError behavior = RetryErrorMapper.forCode(adError.getErrorCode());
                    // 1: report the error, 0: hand over to the fallback
                    if (behavior.code == 1) {
                        if (listener != null) {
                            listener.onError(new com.garbefen.topflowengine.error.AdError(adError.getErrorCode(), behavior.message));
                        }
                    } else if (behavior.code == 0) {
                        if (fallback != null) {
                            fallback.next();
                        } else if (listener != null) {
                            listener.onError(new com.garbefen.topflowengine.error.AdError(adError.getErrorCode(), behavior.message));
                        }
                    }
                }
            }

            @Override
            public void onADPresent() {
                TopFlowLog.info("YLH Full onADPresent");
                if (listener != null) {
                    listener.onShow(getSourceType());
                }
            }

            @Override
            public void onADClicked() {
                TopFlowLog.info("YLH Full onADClicked");
                if (listener != null) {
                    listener.onClick(getSourceType());
                }
            }

            // Countdown ticks are ignored; only presentation, clicks and dismissal reach the
            // listener.
            @Override
            public void onADTick(long millisUntilFinished) {
            }

            // A finished load notifies nobody; the show is reported later, from onADPresent.
            @Override
            public void onADLoaded(long expireTimestamp) {
                TopFlowLog.info("YLH Full onADLoaded");
            }

            @Override
            public void onADExposure() {
                TopFlowLog.info("YLH Full onADExposure");
            }
        });
        // Starts the request. Everything after this runs in the listener above.
        splashAD.fetchAndShowIn(adContainer);
    }


    /**
     * Loads a banner from the first id in adSlot.bannerIds and attaches it to adContainer when it
     * arrives. The banner callbacks report to an InterstitialListener.
     */
    @Override
    public void requestBanner(Activity context, final FrameLayout adContainer, int adWidth, InterstitialListener listener, Fallback fallback) {
        TopFlowLog.info("YLH Banner Start");
        List<String> pids = adSlot.bannerIds;

        if (pids != null && pids.size() != 0) {
            // A banner left over from an earlier call is destroyed before the field is replaced,
            // so the adapter holds at most one banner.
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }
            // The id comes from adSlot.bannerIds, the same list checked above, so get(0) cannot
            // fail on an empty list here.
            bannerView = new UnifiedBannerView(context, adSlot.bannerIds.get(0), new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    TopFlowLog.info("YLH Banner onNoAD:" + adError.getErrorCode() + " message:" + adError.getErrorMsg());
                    // The failed banner is destroyed and the field cleared before the fallback or
                    // listener runs, so the field never keeps a banner that did not load.
                    if(bannerView != null){
                        bannerView.destroy();
                        bannerView = null;
                    }
                    // This routing repeats the splash handler's rules. If those rules change, the
                    // same change is needed in all five failure handlers.
                    if (AdUtils.hasMultipleSdks()) {
                        if (fallback != null) {
                            fallback.next();
                        } else if (listener != null) {
                            listener.onError(new com.garbefen.topflowengine.error.AdError(adError.getErrorCode()));
                        }
                    } else {
                        com.garbefen.topflowengine.error.AdError behavior = RetryErrorMapper.forCode(adError.getErrorCode());
                        // 1: report the error, 0: hand over to the fallback
                        if (behavior.code == 1) {
                            if (listener != null) {
                                listener.onError(new com.garbefen.topflowengine.error.AdError(adError.getErrorCode(), behavior.message));
                            }
                        } else if (behavior.code == 0) {
                            if (fallback != null) {
                                fallback.next();
                            } else if (listener != null) {
                                listener.onError(new com.garbefen.topflowengine.error.AdError(adError.getErrorCode(), behavior.message));
                            }
                        }
                    }
                }
                @Override
                public void onADReceive() {
                    TopFlowLog.info("YLH Banner onADReceive");
                    // Any exception thrown while attaching the view or inside the listener is
                    // printed and swallowed, so it does not propagate back into the SDK callback.
                    try {
                        if (adContainer != null) {
                            // Clearing the container first leaves the new banner as its only
                            // child.
                            adContainer.removeAllViews();
                            adContainer.addView(bannerView);
                        }
                        if (listener != null) {
                            // onShow is sent as soon as the banner is received and attached;
                            // onADExposure below only logs.
                            listener.onShow(getSourceType(),new TtBannerAdHolder(bannerView));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onADExposure() {
                    TopFlowLog.info("YLH Banner onADExposure");
                }

                @Override
                public void onADClosed() {
                    TopFlowLog.info("YLH Banner onADClosed");
                    if (listener != null) {
                        listener.onClose(getSourceType());
                    }
                }

                @Override
                public void onADLeftApplication() {
                    TopFlowLog.info("YLH Banner onADLeftApplication");
                }

                @Override
                public void onADOpenOverlay() {
                    TopFlowLog.info("YLH Banner onADOpenOverlay");
                }

                @Override
                public void onADCloseOverlay() {
                    TopFlowLog.info("YLH Banner onADCloseOverlay");
                }

                @Override
                public void onADClicked() {
                    TopFlowLog.info("YLH Banner onADClicked");
                    if (listener != null) {
                        listener.onClick(getSourceType());
                    }
                }
            });
            bannerView.loadAD();
        } else {
            // When there are no banner ids, a fixed code and message go straight to the listener.
            // The fallback is never tried on this path, and nothing happens at all if the listener
            // is null.
            if (listener != null) {
                listener.onError(new com.garbefen.topflowengine.error.AdError(67890,"不支持广告位"));
            }
        }
    }


    /**
     * Only logs. No ad is loaded, and neither the listener nor the fallback is ever called.
     */
    @Override
    public void requestFull(Activity context, FrameLayout full_layout, BannerListener listener, Fallback fallback) {
        TopFlowLog.info("YLH Draw not support");
    }


    /**
     * Loads an interstitial with an id chosen by AdIdProvider from adSlot and isFull, and shows it
     * as soon as it is received. Its events go to a DrawListener.
     */
    @Override
    public void requestInterstitial(Activity context, boolean isFull, DrawListener listener, Fallback fallback) {
        TopFlowLog.info("YLH Interstitial Start");
        // The previous interstitial is destroyed before the field points at the new one.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        interstitialAd = new UnifiedInterstitialAD(context, AdIdProvider.pickIds(adSlot, isFull), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                TopFlowLog.info("YLH Interstitial onADReceive");
                // If onNoAD has already cleared the field, the receive callback shows nothing.
                if (interstitialAd != null) {
                    if (isFull) {
                        interstitialAd.showFullScreenAD(context);
                    } else {
                        interstitialAd.show(context);
                    }
                }
            }

            @Override
            public void onVideoCached() {
                TopFlowLog.info("YLH Interstitial onVideoCached");
            }

            @Override
            public void onNoAD(AdError adError) {
                TopFlowLog.info("YLH Interstitial onNoAD:" + adError.getErrorCode() + " message:" + adError.getErrorMsg());
                // The failed ad is destroyed and the field cleared before the fallback or listener
                // runs.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                if (AdUtils.hasMultipleSdks()) {
                    if (fallback != null) {
                        fallback.next();
                    } else if (listener != null) {
                        listener.onError(new com.garbefen.topflowengine.error.AdError(adError.getErrorCode()));
                    }
                } else {
                    // The mapping and routing are the same as for splash and banner failures.
                    com.garbefen.topflowengine.error.AdError behavior = RetryErrorMapper.forCode(adError.getErrorCode());
                    // 1: report the error, 0: hand over to the fallback
                    if (behavior.code == 1) {
                        if (listener != null) {
                            listener.onError(new com.garbefen.topflowengine.error.AdError(adError.getErrorCode(), behavior.message));
                        }
                    } else if (behavior.code == 0) {
                        if (fallback != null) {
                            fallback.next();
                        } else if (listener != null) {
                            listener.onError(new com.garbefen.topflowengine.error.AdError(adError.getErrorCode(), behavior.message));
                        }
                    }
                }
            }

            @Override
            public void onADOpened() {
                TopFlowLog.info("YLH Interstitial onADOpened");
            }

            // The listener learns of the show at exposure, not at receive. The holder wraps
            // whatever interstitialAd holds at that moment.
            @Override
            public void onADExposure() {
                TopFlowLog.info("YLH Interstitial onADExposure");
                if (listener != null) {
                    listener.onShow(getSourceType(),new InterstitialAdHolder(interstitialAd));
                }
            }

            @Override
            public void onADClicked() {
                TopFlowLog.info("YLH Interstitial onADClicked");
                if (listener != null) {
                    listener.onClick(getSourceType());
                }
            }

            @Override
            public void onADLeftApplication() {
                TopFlowLog.info("YLH Interstitial onADLeftApplication");
            }

            // The close is forwarded; the field keeps the closed ad until the next request
            // destroys it.
            @Override
            public void onADClosed() {
                TopFlowLog.info("YLH Interstitial onADClosed");
                if (listener != null) {
                    listener.onClose(getSourceType());
                }
            }

            @Override
            public void onRenderSuccess() {
                TopFlowLog.info("YLH Interstitial onRenderSuccess");
            }

            // A render failure only logs; the listener is not told.
            @Override
            public void onRenderFail() {
                TopFlowLog.info("YLH Interstitial onRenderFail");
            }
        });

        // Video interstitials auto-play muted and only on Wi-Fi, and their detail page opens
        // muted. The option is set on the ad before the load starts.
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setDetailPageMuted(true)
                .build();
        interstitialAd.setVideoOption(option);
        // isFull has to match the show call in onADReceive: full-screen loads are shown with
        // showFullScreenAD, and normal loads with show.
        if (isFull) {
            interstitialAd.loadFullScreenAD();
        } else {
            interstitialAd.loadAD();
        }

    }

    /**
     * Loads a rewarded video from an id picked out of adSlot.videoIds, displays it once it loads,
     * and reports the reward together with the caller's userId.
     */
    @Override
    public void requestRewardVideo(Activity context, String userId, RewardListener listener, Fallback fallback) {
        TopFlowLog.info("YLH Video Start");
        rewardVideoAd = new RewardVideoAD(context, AdUtils.pickRandom(adSlot.videoIds), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                TopFlowLog.info("YLH Video onADLoad");
                // The ad is shown right after loading, so a successful load leads to display
                // without any further call from the app.
                rewardVideoAd.showAD(context);
            }

            @Override
            public void onVideoCached() {
                TopFlowLog.info("YLH Video onVideoCached");
            }

            // onShow comes from the SDK's show event, while exposure below only logs.
            @Override
            public void onADShow() {
                TopFlowLog.info("YLH Video onADShow");
                if (listener != null) {
                    listener.onShow(getSourceType());
                }
            }

            @Override
            public void onADExpose() {
                TopFlowLog.info("YLH Video onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                TopFlowLog.info("YLH Video onReward");
                if (listener != null) {
                    listener.onRewardVerify(true,userId);
                }
            }

            @Override
            public void onADClick() {
                TopFlowLog.info("YLH Video onADClick");
                if (listener != null) {
                    listener.onClick(getSourceType());
                }
            }

            @Override
            public void onVideoComplete() {
                TopFlowLog.info("YLH Video onVideoComplete");
            }

            // The close is forwarded. rewardVideoAd keeps pointing at this ad until the next
            // request overwrites it.
            @Override
            public void onADClose() {
                TopFlowLog.info("YLH Video onADClose");
                if (listener != null) {
                    listener.onClose(getSourceType());
                }
            }

            // Load and play failures both arrive here and take the same fallback-or-error path as
            // the other ad types. The ad object stays in the field.
            @Override
            public void onError(AdError adError) {
                TopFlowLog.info("YLH Video onError:" + adError.getErrorCode() + ": " + adError.getErrorMsg());
                if (AdUtils.hasMultipleSdks()) {
                    if (fallback != null) {
                        fallback.next();
                    } else if (listener != null) {
                        listener.onError(new com.garbefen.topflowengine.error.AdError(adError.getErrorCode()));
                    }
                } else {
                    com.garbefen.topflowengine.error.AdError behavior = RetryErrorMapper.forCode(adError.getErrorCode());
                    // 1: report the error, 0: hand over to the fallback
                    if (behavior.code == 1) {
                        if (listener != null) {
                            listener.onError(new com.garbefen.topflowengine.error.AdError(adError.getErrorCode(), behavior.message));
                        }
                    } else if (behavior.code == 0) {
                        if (fallback != null) {
                            fallback.next();
                        } else if (listener != null) {
                            listener.onError(new com.garbefen.topflowengine.error.AdError(adError.getErrorCode(), behavior.message));
                        }
                    }
                }
            }
        });
        rewardVideoAd.loadAD();
    }

    /**
     * Loads native express ads, renders the first one into adContainer, and reports the show only
     * after rendering succeeds.
     */
    @Override
    public void requestFeed(Activity context, final FrameLayout adContainer, int adWidth, int adNum, FeedListener listener, Fallback fallback) {
        TopFlowLog.info("YLH Feed Start");
        //创建广告变量,传入广告位id
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(adWidth, ViewGroup.LayoutParams.WRAP_CONTENT), AdUtils.pickRandom(adSlot.feedIds), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                TopFlowLog.info("YLH Feed onNoAD:" + adError.getErrorCode() + ":" + adError.getErrorMsg());
                if (AdUtils.hasMultipleSdks()) {
                    if (fallback != null) {
                        fallback.next();
                    } else if (listener != null) {
                        listener.onError(new com.garbefen.topflowengine.error.AdError(adError.getErrorCode()));
                    }
                } else {
                    // Same error mapping and routing as the other failure handlers.
                    com.garbefen.topflowengine.error.AdError behavior = RetryErrorMapper.forCode(adError.getErrorCode());
                    // 1: report the error, 0: hand over to the fallback
                    if (behavior.code == 1) {
                        if (listener != null) {
                            listener.onError(new com.garbefen.topflowengine.error.AdError(adError.getErrorCode(), behavior.message));
                        }
                    } else if (behavior.code == 0) {
                        if (fallback != null) {
                            fallback.next();
                        } else if (listener != null) {
                            listener.onError(new com.garbefen.topflowengine.error.AdError(adError.getErrorCode(), behavior.message));
                        }
                    }
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                TopFlowLog.info("YLH Feed onLoadSuccess");
                // A null or empty result returns early, without calling the listener or the
                // fallback, so the request ends with no callback at all.
                if (list == null || list.size() == 0) {
                    return;
                }
                // The old content is removed before the new view is chosen, so the container shows
                // nothing while the new ad renders.
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
                // Only the first returned view is used; any others in the list are never shown.
                NativeExpressADView adView = list.get(0);
                // Video ads get a media listener whose methods are all empty, so video playback
                // events are not forwarded.
                if (adView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                    adView.setMediaListener(new NativeExpressMediaListener() {
                        @Override
                        public void onVideoInit(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoReady(NativeExpressADView nativeExpressADView, long duration) {

                        }

                        @Override
                        public void onVideoStart(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoPause(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoComplete(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                        }

                        @Override
                        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoCached(NativeExpressADView nativeExpressADView) {

                        }
                    });
                }
                // render is started before the view is added to the container. onShow is sent
                // later, from onRenderSuccess, not from here.
                adView.render();
                if (adContainer != null) {
                    adContainer.addView(adView);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                TopFlowLog.info("YLH Feed onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                TopFlowLog.info("YLH Feed onRenderSuccess");
                if (listener != null) {
                    // The holder wraps the view the SDK reports as rendered, which is the one
                    // passed to render above.
                    listener.onShow(getSourceType(),new GdtNativeAdHolder(view));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                TopFlowLog.info("YLH Feed onExposed");
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                TopFlowLog.info("YLH Feed onClick");
                if (listener != null) {
                    listener.onClick(getSourceType());
                }
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                TopFlowLog.info("YLH Feed onAdClosed");
                if (listener != null) {
                    listener.onClose(getSourceType());
                }
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {
                TopFlowLog.info("YLH Feed onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView view) {
                TopFlowLog.info("YLH Feed onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                TopFlowLog.info("YLH Feed onADCloseOverlay");
            }
        });

        // These video options are set on the loader before loadAD, so they apply to the ads this
        // request returns.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        // The load below uses AdSettings.adCount as its argument, while the placement id was
        // already given to the constructor from adSlot.feedIds.
        nativeExpressAD.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO); // 本次拉回的视频广告，在用户看来是否为自动播放的。

        //请求广告
        nativeExpressAD.loadAD(AdSettings.adCount);
    }
}
