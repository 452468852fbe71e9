/*
 * Declares the abstract provider-side calls that fetch each ad kind, with results reported through
 * the engine's own listener types rather than the app-level callbacks used by AdLoader. It carries
 * no state; each subclass decides how a request is made and when its listener is called.
 */
package ad.core;

import android.app.Activity;
import android.widget.FrameLayout;

import com.garbefen.topflowengine.ad.request.DrawRequest;
import com.garbefen.topflowengine.callback.listener.BannerAdListener;
import com.garbefen.topflowengine.callback.listener.FeedAdListener;
import com.garbefen.topflowengine.callback.listener.FullScreenAdListener;
import com.garbefen.topflowengine.callback.listener.InterstitialAdListener;
import com.garbefen.topflowengine.callback.listener.RewardVideoAdListener;

/**
 * @ClassName AdProvider
 * @Description 广告提供者
 */
public abstract class AdProvider {

    public abstract void rewardVideo(Activity activity, String user_id, boolean video_landscape, RewardVideoAdListener rewardRequest);

    public abstract void feed(Activity activity, FrameLayout frameLayout, int width, int height, FeedAdListener feedRequest);

    public abstract void interstitial(Activity activity, boolean video_landscape, InterstitialAdListener interstitialRequest);

    public abstract void full(Activity activity, FrameLayout frameLayout, FullScreenAdListener fullRequest);

    public abstract void banner(Activity activity, FrameLayout frameLayout, int width, BannerAdListener bannerRequest);

    /**
     * draw receives a DrawRequest instead of a listener, unlike the other five methods.
     */
    public abstract void draw(Activity activity, FrameLayout frameLayout, DrawRequest drawRequest);

}
