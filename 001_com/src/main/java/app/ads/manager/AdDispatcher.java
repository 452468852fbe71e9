/*
 * Routes each ad request to one network adapter singleton, chosen by the fixed platformId, and
 * caps how many requests one dispatcher may make. Every show method first spends one unit of the
 * remainingCalls budget. It then calls the adapter with the listener and a Runnable that re-enters
 * the same show method with the same arguments. Each re-entry spends another unit, so a chain of
 * such retries ends once the budget is gone, and the listener then gets AdError 12345. The budget
 * is shared by all ad types of one instance, so splash, reward, feed, banner and other calls all
 * draw on the same count.
 */
package app.ads.manager;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ads.callback.BannerListener;
import app.ads.callback.DrawListener;
import app.ads.callback.FeedListener;
import app.ads.callback.InterstitialListener;
import app.ads.callback.RewardListener;
import app.ads.callback.SplashListener;
import ad.core.AdNetwork;
import ads.csj.CsjAdapter;
import ads.feiniao.FnAdapter;
import app.ads.gdt.GdtAdapter;
import app.ads.engine.platform.ks.KsAdapter;
import app.ad.oneway.OnewayAdAdapter;
import app.ads.engine.platform.sigmob.SigmobAdapter;
import com.garbefen.topflowengine.error.AdError;

/**
 * 按平台ID分发广告请求，失败时在剩余次数内重试
 */
public class AdDispatcher extends AdNetwork {

    /**
     * Selects the adapter in every switch. Ids 0, 1, 2, 4, 7 and 9 appear across the ad types, but
     * each type accepts only a subset, and any other id gets AdError 18005.
     */
    public final int platformId;
    /**
     * Requests still allowed, counting the first call as well as retries; it is decremented before
     * each dispatch and this class never refills it. Example: maxCalls 3 permits the first call
     * plus two retries, and a fourth attempt reports error 12345.
     */
    public int remainingCalls;

    /**
     * A maxCalls of zero or less makes every show call fail at once with error 12345, without
     * reaching any adapter.
     */
    public AdDispatcher(int platformId, int maxCalls) {
        this.platformId = platformId;
        this.remainingCalls = maxCalls;
    }

    /**
     * Splash requests go through each adapter's requestDraw. The Runnable handed along re-enters
     * this method, so a retry follows the same budget check and platform routing.
     */
    @Override
    public void showSplash(final Activity activity, final FrameLayout frameLayout, final SplashListener splashListener) {

        // The budget is spent before the platform switch, so even an unsupported platformId
        // consumes one call.
        if (remainingCalls > 0) {
            remainingCalls--;
        } else {
            // On this path a null listener is allowed, and nothing is reported then.
            if (splashListener != null) {
                splashListener.onError(new AdError(12345, "请联系技术支持"));
            }
            return;
        }
        switch (platformId) {
            case 0:
                CsjAdapter.getInstance().requestDraw(activity, frameLayout, splashListener,
                        () -> retrySplashCsj(activity, frameLayout, splashListener));
                break;
            case 1:
                GdtAdapter.getInstance().requestDraw(activity, frameLayout, splashListener,
                        () -> retrySplashYlh(activity, frameLayout, splashListener));
                break;
            case 2:
                OnewayAdAdapter.getInstance().requestDraw(activity, frameLayout, splashListener,
                        () -> retrySplashWw(activity, frameLayout, splashListener));
                break;
            case 4:
                SigmobAdapter.getInstance().requestDraw(activity, frameLayout, splashListener,
                        () -> retrySplashSigmob(activity, frameLayout, splashListener));
                break;
            case 7:
                KsAdapter.getInstance().requestDraw(activity, frameLayout, splashListener,
                        () -> retrySplashKs(activity, frameLayout, splashListener));
                break;
            case 9:
                FnAdapter.getInstance().requestDraw(activity, frameLayout, splashListener,
                        () -> retrySplashFn(activity, frameLayout, splashListener));
                break;
            default:
                // Any id other than 0, 1, 2, 4, 7 and 9 reports 18005 once; no retry Runnable
                // exists for it, so the spent call is simply lost.
                splashListener.onError(new AdError(18005));
                break;
        }
    }

    /**
     * 失败后重试
     */
    private void retrySplashCsj(Activity activity, FrameLayout frameLayout, SplashListener splashListener) {
        // Re-entry spends another unit of remainingCalls, and that decrement is what eventually
        // ends a chain of repeated failures.
        showSplash(activity, frameLayout, splashListener);
    }

    /**
     * 失败后重试
     */
    private void retrySplashYlh(Activity activity, FrameLayout frameLayout, SplashListener splashListener) {
        showSplash(activity, frameLayout, splashListener);
    }

    /**
     * 失败后重试
     */
    private void retrySplashWw(Activity activity, FrameLayout frameLayout, SplashListener splashListener) {
        showSplash(activity, frameLayout, splashListener);
    }

    /**
     * 失败后重试
     */
    private void retrySplashSigmob(Activity activity, FrameLayout frameLayout, SplashListener splashListener) {
        showSplash(activity, frameLayout, splashListener);
    }

    /**
     * 失败后重试
     */
    private void retrySplashKs(Activity activity, FrameLayout frameLayout, SplashListener splashListener) {
        showSplash(activity, frameLayout, splashListener);
    }

    /**
     * 失败后重试
     */
    private void retrySplashFn(Activity activity, FrameLayout frameLayout, SplashListener splashListener) {
        showSplash(activity, frameLayout, splashListener);
    }

    /**
     * Follows the same budget-then-dispatch steps as showSplash, using each adapter's
     * requestRewardVideo. The reward slot id is passed unchanged to the adapter and to every
     * retry.
     */
    @Override
    public void showReward(final Activity activity, final String id, final RewardListener rewardListener) {

        if (remainingCalls > 0) {
            remainingCalls--;
        } else {
            if (rewardListener != null) {
                rewardListener.onError(new AdError(12345, "请联系技术支持"));
            }
            return;
        }
        switch (platformId) {
            case 0:
                CsjAdapter.getInstance().requestRewardVideo(activity, id, rewardListener,
                        () -> retryRewardCsj(activity, id, rewardListener));
                break;
            case 1:
                GdtAdapter.getInstance().requestRewardVideo(activity, id, rewardListener,
                        () -> retryRewardYlh(activity, id, rewardListener));
                break;
            case 2:
                OnewayAdAdapter.getInstance().requestRewardVideo(activity, id, rewardListener,
                        () -> retryRewardWw(activity, id, rewardListener));
                break;
            case 4:
                SigmobAdapter.getInstance().requestRewardVideo(activity, id, rewardListener,
                        () -> retryRewardSigmob(activity, id, rewardListener));
                break;
            case 7:
                KsAdapter.getInstance().requestRewardVideo(activity, id, rewardListener,
                        () -> retryRewardKs(activity, id, rewardListener));
                break;
            case 9:
                FnAdapter.getInstance().requestRewardVideo(activity, id, rewardListener,
                        () -> retryRewardFn(activity, id, rewardListener));
                break;
            default:
                // This error is reported once, with no retry, after one call has already been
                // spent.
                rewardListener.onError(new AdError(18005));
                break;
        }
    }

    /**
     * 失败后重试
     */
    private void retryRewardCsj(Activity activity, String id, RewardListener rewardListener) {
        // The same id and the same platform are used again, so retries keep targeting one slot
        // until the budget runs out.
        showReward(activity, id, rewardListener);
    }

    /**
     * 失败后重试
     */
    private void retryRewardYlh(Activity activity, String id, RewardListener rewardListener) {
        showReward(activity, id, rewardListener);
    }

    /**
     * 失败后重试
     */
    private void retryRewardWw(Activity activity, String id, RewardListener rewardListener) {
        showReward(activity, id, rewardListener);
    }

    /**
     * 失败后重试
     */
    private void retryRewardSigmob(Activity activity, String id, RewardListener rewardListener) {
        showReward(activity, id, rewardListener);
    }

    /**
     * 失败后重试
     */
    private void retryRewardKs(Activity activity, String id, RewardListener rewardListener) {
        showReward(activity, id, rewardListener);
    }

    /**
     * 失败后重试
     */
    private void retryRewardFn(Activity activity, String id, RewardListener rewardListener) {
        showReward(activity, id, rewardListener);
    }

    /**
     * Interstitial requests call each adapter's requestBanner with the container and width. Only
     * platforms 0 and 1 are routed.
     */
    @Override
    public void showInterstitial(final Activity activity, final FrameLayout frameLayout, final int width, final InterstitialListener interstitialListener) {

        if (remainingCalls > 0) {
            remainingCalls--;
        } else {
            if (interstitialListener != null) {
                interstitialListener.onError(new AdError(12345, "请联系技术支持"));
            }
            return;
        }
        switch (platformId) {
            case 0:
                CsjAdapter.getInstance().requestBanner(activity, frameLayout, width, interstitialListener,
                        () -> retryInterstitialCsj(activity, frameLayout, width, interstitialListener));
                break;
            case 1:
                GdtAdapter.getInstance().requestBanner(activity, frameLayout, width, interstitialListener,
                        () -> retryInterstitialYlh(activity, frameLayout, width, interstitialListener));
                break;
            default:
                // Every other id ends here with 18005, including 2, 4, 7 and 9, which serve other
                // ad types.
                interstitialListener.onError(new AdError(18005));
                break;
        }
    }

    /**
     * 失败后重试
     */
    private void retryInterstitialCsj(Activity activity, FrameLayout frameLayout, int width, InterstitialListener interstitialListener) {
        // Width is passed back unchanged, so each retry asks for the same size.
        showInterstitial(activity, frameLayout, width, interstitialListener);
    }

    /**
     * 失败后重试
     */
    private void retryInterstitialYlh(Activity activity, FrameLayout frameLayout, int width, InterstitialListener interstitialListener) {
        showInterstitial(activity, frameLayout, width, interstitialListener);
    }

    /**
     * Draw requests call each adapter's requestInterstitial and forward the full flag to the
     * adapter and to every retry. Platforms 0, 1, 2 and 7 are routed.
     */
    @Override
    public void showDraw(final Activity activity, final boolean full, final DrawListener drawListener) {

        if (remainingCalls > 0) {
            remainingCalls--;
        } else {
            if (drawListener != null) {
                drawListener.onError(new AdError(12345, "请联系技术支持"));
            }
            return;
        }
        switch (platformId) {
            case 0:
                CsjAdapter.getInstance().requestInterstitial(activity, full, drawListener,
                        () -> retryDrawCsj(activity, full, drawListener));
                break;
            case 1:
                GdtAdapter.getInstance().requestInterstitial(activity, full, drawListener,
                        () -> retryDrawYlh(activity, full, drawListener));
                break;
            case 2:
                OnewayAdAdapter.getInstance().requestInterstitial(activity, full, drawListener,
                        () -> retryDrawWw(activity, full, drawListener));
                break;
            case 7:
                KsAdapter.getInstance().requestInterstitial(activity, full, drawListener,
                        () -> retryDrawKs(activity, full, drawListener));
                break;
            default:
                // Platforms 4 and 9 are routed for splash and reward but have no draw path, so
                // they report 18005 here.
                drawListener.onError(new AdError(18005));
                break;
        }
    }

    /**
     * 失败后重试
     */
    private void retryDrawCsj(Activity activity, boolean full, DrawListener drawListener) {
        // The retry keeps the same full flag and the same platform as the first attempt.
        showDraw(activity, full, drawListener);
    }

    /**
     * 失败后重试
     */
    private void retryDrawYlh(Activity activity, boolean full, DrawListener drawListener) {
        showDraw(activity, full, drawListener);
    }

    /**
     * 失败后重试
     */
    private void retryDrawWw(Activity activity, boolean full, DrawListener drawListener) {
        showDraw(activity, full, drawListener);
    }

    /**
     * 失败后重试
     */
    private void retryDrawKs(Activity activity, boolean full, DrawListener drawListener) {
        showDraw(activity, full, drawListener);
    }

    @Override
    public void showFeed(final Activity activity, final FrameLayout frameLayout, final int width, final int height, final FeedListener feedListener) {

        // As in every show method, the check and decrement come before routing, so a feed call on
        // an unsupported platform still costs one unit.
        if (remainingCalls > 0) {
            remainingCalls--;
        } else {
            if (feedListener != null) {
                feedListener.onError(new AdError(12345, "请联系技术支持"));
            }
            return;
        }
        // Feed supports platforms 0, 1, 2 and 7; width and height are forwarded unchanged to the
        // adapter and its retries.
        switch (platformId) {
            case 0:
                CsjAdapter.getInstance().requestFeed(activity, frameLayout, width, height, feedListener,
                        () -> retryFeedCsj(activity, frameLayout, width, height, feedListener));
                break;
            case 1:
                GdtAdapter.getInstance().requestFeed(activity, frameLayout, width, height, feedListener,
                        () -> retryFeedYlh(activity, frameLayout, width, height, feedListener));
                break;
            case 2:
                OnewayAdAdapter.getInstance().requestFeed(activity, frameLayout, width, height, feedListener,
                        () -> retryFeedWw(activity, frameLayout, width, height, feedListener));
                break;
            case 7:
                KsAdapter.getInstance().requestFeed(activity, frameLayout, width, height, feedListener,
                        () -> retryFeedKs(activity, frameLayout, width, height, feedListener));
                break;
            default:
                feedListener.onError(new AdError(18005));
                break;
        }
    }

    /**
     * 失败后重试
     */
    private void retryFeedKs(Activity activity, FrameLayout frameLayout, int width, int height, FeedListener feedListener) {
        // Although declared before the other feed retries, it behaves the same way: it re-enters
        // showFeed with identical size values and spends one more call.
        showFeed(activity, frameLayout, width, height, feedListener);
    }

    /**
     * 失败后重试
     */
    private void retryFeedCsj(Activity activity, FrameLayout frameLayout, int width, int height, FeedListener feedListener) {
        showFeed(activity, frameLayout, width, height, feedListener);
    }

    /**
     * 失败后重试
     */
    private void retryFeedYlh(Activity activity, FrameLayout frameLayout, int width, int height, FeedListener feedListener) {
        showFeed(activity, frameLayout, width, height, feedListener);
    }

    /**
     * 失败后重试
     */
    private void retryFeedWw(Activity activity, FrameLayout frameLayout, int width, int height, FeedListener feedListener) {
        showFeed(activity, frameLayout, width, height, feedListener);
    }

    /**
     * Banner requests call each adapter's requestFull. Only platforms 0 and 7 are routed, so a
     * banner call with any other id spends one call and gets 18005.
     */
    @Override
    public void showBanner(final Activity activity, final FrameLayout frameLayout, final BannerListener bannerListener) {

        if (remainingCalls > 0) {
            remainingCalls--;
        } else {
            if (bannerListener != null) {
                bannerListener.onError(new AdError(12345, "请联系技术支持"));
            }
            return;
        }
        switch (platformId) {
            case 0:
                // The adapter receives only the container and the listener; no size is passed for
                // banners.
                CsjAdapter.getInstance().requestFull(activity, frameLayout, bannerListener,
                        () -> retryBannerCsj(activity, frameLayout, bannerListener));
                break;
            case 7:
                KsAdapter.getInstance().requestFull(activity, frameLayout, bannerListener,
                        () -> retryBannerKs(activity, frameLayout, bannerListener));
                break;
            default:
                bannerListener.onError(new AdError(18005));
                break;
        }
    }

    /**
     * 失败后重试
     */
    private void retryBannerCsj(Activity activity, FrameLayout frameLayout, BannerListener bannerListener) {
        // The retry stays on the platform fixed in platformId, since that field is final.
        showBanner(activity, frameLayout, bannerListener);
    }

    /**
     * 失败后重试
     */
    private void retryBannerKs(Activity activity, FrameLayout frameLayout, BannerListener bannerListener) {
        showBanner(activity, frameLayout, bannerListener);
    }
}
