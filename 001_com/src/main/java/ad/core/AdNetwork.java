/*
 * Declares the abstract show-side contract of an ad network, one method per ad kind, each taking
 * the hosting Activity and a listener for results. The class holds no state, so threading, null
 * handling and the meaning of each argument are left to subclasses.
 */
package ad.core;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ads.callback.BannerListener;
import app.ads.callback.DrawListener;
import app.ads.callback.FeedListener;
import app.ads.callback.InterstitialListener;
import app.ads.callback.RewardListener;
import app.ads.callback.SplashListener;

/**
 * @ClassName AdNetwork
 * @Description 广告基类
 */
public abstract class AdNetwork {

    public abstract void showSplash(Activity activity, FrameLayout frameLayout, SplashListener splashListener);

    public abstract void showReward(Activity activity, String userId, RewardListener rewardListener);

    public abstract void showInterstitial(Activity activity, FrameLayout frameLayout, int width, InterstitialListener interstitialListener);

    /**
     * Unlike the other show methods, draw takes no container, only a fullScreen flag.
     */
    public abstract void showDraw(Activity activity, boolean fullScreen, DrawListener drawListener);

    public abstract void showFeed(Activity activity, FrameLayout frameLayout, int width, int height, FeedListener feedListener);

    public abstract void showBanner(Activity activity, FrameLayout frameLayout, BannerListener bannerListener);
}
