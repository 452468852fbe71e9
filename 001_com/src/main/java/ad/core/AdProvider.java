package ad.core;

import android.app.Activity;
import android.widget.FrameLayout;

import com.garbefen.topflowengine.ad.request.BannerRequest;
import com.garbefen.topflowengine.ad.request.DrawRequest;
import com.garbefen.topflowengine.ad.request.FeedRequest;
import com.garbefen.topflowengine.ad.request.FullRequest;
import com.garbefen.topflowengine.ad.request.InterstitialRequest;
import com.garbefen.topflowengine.ad.request.RewardRequest;

/**
 * @ClassName AdProvider
 * @Description 广告提供者
 */
public abstract class AdProvider {

    /**
     * Each method is the entry for one ad format; the listener and request types passed to it
     * differ from format to format.
     */
    public abstract void rewardVideo(Activity activity, String user_id, boolean video_landscape, RewardRequest rewardRequest);

    public abstract void feed(Activity activity, FrameLayout frameLayout, int width, int height, FeedRequest feedRequest);

    public abstract void interstitial(Activity activity, boolean video_landscape, InterstitialRequest interstitialRequest);

    public abstract void full(Activity activity, FrameLayout frameLayout, FullRequest fullRequest);

    public abstract void banner(Activity activity, FrameLayout frameLayout, int width, BannerRequest bannerRequest);

    public abstract void draw(Activity activity, FrameLayout frameLayout, DrawRequest drawRequest);

}
