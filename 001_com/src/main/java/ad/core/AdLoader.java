/*
 * Validates ad requests against the slot configuration stored by setup and, when the checks pass,
 * hands each request to the matching abstract request method that a subclass implements. Each load
 * method checks, in order, that a slot is set, that the id list for its ad kind is non-empty and,
 * where a container is taken, that the FrameLayout is non-null. The first failed check reports one
 * AdError to the listener and stops. setup must run before any load call, or each load reports
 * 18010 to a non-null listener.
 */
package ad.core;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import app.ads.callback.BannerListener;
import app.ads.callback.DrawListener;
import app.ads.callback.FeedListener;
import app.ads.callback.InterstitialListener;
import app.ads.callback.RewardListener;
import app.ads.callback.SplashListener;
import app.bean.AdConfig;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.request.callback.Fallback;

/**
 * @ClassName AdLoader
 * @Description 广告加载器
 */
public abstract class AdLoader {

    /**
     * Slot configuration read by every load method; it stays null until setup runs, and while it
     * is null each load reports AdError 18010.
     */
    public AdConfig.AdInitParams adSlot = null;

    /**
     * Turned true by setup together with adSlot and never reset in this class.
     */
    public boolean initialized = false;

    /**
     * Stores the slot for later load calls; calling it again replaces the slot, so later loads are
     * checked against the new id lists.
     */
    public void setup(Application application, AdConfig.AdInitParams adSlot, boolean debug) {
        this.adSlot = adSlot;
        this.initialized = true;
    }

    public void loadRewardVideo(Activity activity, String posId, RewardListener rewardListener, Fallback fallback) {

        // The slot check comes first because the id-list check below dereferences adSlot; when the
        // listener is null the failure is dropped silently.
        if (adSlot == null) {
            if (rewardListener != null) {
                rewardListener.onError(new AdError(18010));
            }
            return;
        }

        // A null list and an empty list are treated alike and both give 18006.
        if (adSlot.videoIds == null || adSlot.videoIds.size() == 0) {
            if (rewardListener != null) {
                rewardListener.onError(new AdError(18006));
            }
            return;
        }

        // posId is passed through as the userId argument of requestRewardVideo.
        requestRewardVideo(activity, posId, rewardListener, fallback);
    }

    /**
     * Same guard chain plus a container check; because the checks run in order, a call with a set
     * slot, an empty feedIds list and a null frameLayout reports 18006, not 18009.
     */
    public void loadFeed(Activity activity, FrameLayout frameLayout, int width, int height, FeedListener feedListener, Fallback fallback) {

        if (adSlot == null) {
            if (feedListener != null) {
                feedListener.onError(new AdError(18010));
            }
            return;
        }

        if (adSlot.feedIds == null || adSlot.feedIds.size() == 0) {
            if (feedListener != null) {
                feedListener.onError(new AdError(18006));
            }
            return;
        }

        // The container is checked last, so 18009 only appears once both the slot and feedIds are
        // usable.
        if (null == frameLayout) {
            if (feedListener != null) {
                feedListener.onError(new AdError(18009));
            }
            return;
        }

        // width and height go to the subclass unchanged; no range is checked here.
        requestFeed(activity, frameLayout, width, height, feedListener, fallback);
    }

    /**
     * Guards on interstitialIds and reports through the DrawListener it is given; there is no
     * container to check.
     */
    public void loadInterstitial(Activity activity, boolean video_landscape, DrawListener drawListener, Fallback fallback) {

        if (adSlot == null) {
            if (drawListener != null) {
                drawListener.onError(new AdError(18010));
            }
            return;
        }

        if (adSlot.interstitialIds == null || adSlot.interstitialIds.size() == 0) {
            if (drawListener != null) {
                drawListener.onError(new AdError(18006));
            }
            return;
        }

        requestInterstitial(activity, video_landscape, drawListener, fallback);
    }

    /**
     * Guards on bannerIds, then on the container, and reports failures through the
     * InterstitialListener it is given.
     */
    public void loadBanner(Activity activity, FrameLayout frameLayout, int width, InterstitialListener interstitialListener, Fallback fallback) {

        if (adSlot == null) {
            if (interstitialListener != null) {
                interstitialListener.onError(new AdError(18010));
            }
            return;
        }

        if (adSlot.bannerIds == null || adSlot.bannerIds.size() == 0) {
            if (interstitialListener != null) {
                interstitialListener.onError(new AdError(18006));
            }
            return;
        }

        if (null == frameLayout) {
            if (interstitialListener != null) {
                interstitialListener.onError(new AdError(18009));
            }
            return;
        }

        requestBanner(activity, frameLayout, width, interstitialListener, fallback);
    }

    /**
     * Full-screen loading checks drawIds and reports through a BannerListener.
     */
    public void loadFull(Activity activity, FrameLayout frameLayout, BannerListener bannerListener, Fallback fallback) {

        if (adSlot == null) {
            if (bannerListener != null) {
                bannerListener.onError(new AdError(18010));
            }
            return;
        }

        if (adSlot.drawIds == null || adSlot.drawIds.size() == 0) {
            if (bannerListener != null) {
                bannerListener.onError(new AdError(18006));
            }
            return;
        }

        if (null == frameLayout) {
            if (bannerListener != null) {
                bannerListener.onError(new AdError(18009));
            }
            return;
        }

        requestFull(activity, frameLayout, bannerListener, fallback);
    }


    /**
     * Draw loading checks fullIds and reports through a SplashListener.
     */
    public void loadDraw(Activity activity, FrameLayout frameLayout, SplashListener splashListener, Fallback fallback) {

        if (adSlot == null) {
            if (splashListener != null) {
                splashListener.onError(new AdError(18010));
            }
            return;
        }

        if (adSlot.fullIds == null || adSlot.fullIds.size() == 0) {
            if (splashListener != null) {
                splashListener.onError(new AdError(18006));
            }
            return;
        }

        if (null == frameLayout) {
            if (splashListener != null) {
                splashListener.onError(new AdError(18009));
            }
            return;
        }

        // requestDraw is only reached with a set slot, a non-empty fullIds list and a non-null
        // frameLayout.
        requestDraw(activity, frameLayout, splashListener, fallback);
    }

    // 获取激励视频数据
    public abstract void requestRewardVideo(Activity activity, String userId, RewardListener rewardListener, Fallback fallback);

    // 获取信息流数据
    public abstract void requestFeed(Activity activity, FrameLayout frameLayout, int width, int height, FeedListener feedListener, Fallback fallback);

    // 获取插屏数据
    public abstract void requestInterstitial(Activity activity, boolean video_landscape, DrawListener drawListener, Fallback fallback);

    // 获取Banner数据
    public abstract void requestBanner(Activity activity, FrameLayout frameLayout, int width, InterstitialListener interstitialListener, Fallback fallback);

    // 获取全屏广告数据
    public abstract void requestFull(Activity activity, FrameLayout frameLayout, BannerListener bannerListener, Fallback fallback);

    // 获取Draw广告数据
    public abstract void requestDraw(Activity activity, FrameLayout frameLayout, SplashListener splashListener, Fallback fallback);

}
