/*
 * Checks the argument checks AdLoader makes before it requests an ad, using a subclass whose
 * request methods only record their own names. Error codes and request names go into one list, so
 * an expected list holding only codes shows that no request method ran. JUnit builds a new
 * instance for each test, so each test starts with a fresh loader and an empty list.
 */
package ad.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ads.callback.BannerListener;
import app.ads.callback.DrawListener;
import app.ads.callback.FeedListener;
import app.ads.callback.InterstitialListener;
import app.ads.callback.RewardListener;
import app.ads.callback.SplashListener;
import app.bean.AdConfig;
import com.garbefen.topflowengine.ad.GdtNativeAdHolder;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.request.callback.Fallback;

import org.junit.Test;

public class AdLoaderTest {
    private final List<String> calls = new ArrayList<>();

    /**
     * Every request override writes just its own name, so any call that got past the checks would
     * show up in the list.
     */
    private final AdLoader loader = new AdLoader() {
        @Override
        public void requestRewardVideo(Activity activity, String userId, RewardListener rewardListener, Fallback adRequest) {
            calls.add("requestRewardVideo");
        }

        @Override
        public void requestFeed(Activity activity, FrameLayout frameLayout, int width, int height, FeedListener feedListener, Fallback adRequest) {
            calls.add("requestFeed");
        }

        @Override
        public void requestInterstitial(Activity activity, boolean video_landscape, DrawListener drawListener, Fallback adRequest) {
            calls.add("requestInterstitial");
        }

        @Override
        public void requestBanner(Activity activity, FrameLayout frameLayout, int closeSec, InterstitialListener interstitialListener, Fallback adRequest) {
            calls.add("requestBanner");
        }

        @Override
        public void requestFull(Activity activity, FrameLayout frameLayout, BannerListener bannerListener, Fallback adRequest) {
            calls.add("requestFull");
        }

        @Override
        public void requestDraw(Activity activity, FrameLayout frameLayout, SplashListener splashListener, Fallback adRequest) {
            calls.add("requestDraw");
        }
    };

    private final Errors errors = new Errors();

    @Test
    public void aLoaderThatWasNeverSetUpReports18010() {
        loader.loadRewardVideo(null, "user", errors, null);
        // setup was never called, so the loader is expected to report 18010 instead of making a
        // request.
        assertEquals(Collections.singletonList("18010"), calls);
    }

    @Test
    public void aFormatWithoutIdsReports18006AndSplashChecksTheFullIds() {
        AdConfig.AdInitParams params = new AdConfig.AdInitParams();
        params.fullIds = Collections.singletonList("full-1");
        // Only fullIds are given, so the reward format has no ids while the splash format does.
        loader.setup(null, params, false);

        loader.loadRewardVideo(null, "user", errors, null);
        loader.loadDraw(null, null, errors, null);

        // The reward call reports 18006 for its missing ids; loadDraw, with fullIds set, is
        // expected to report 18009 for its null container rather than 18006.
        assertEquals(Arrays.asList("18006", "18009"), calls);
    }

    @Test
    public void aMissingContainerReports18009AndRequestsNothing() {
        AdConfig.AdInitParams params = new AdConfig.AdInitParams();
        params.feedIds = Collections.singletonList("feed-1");
        loader.setup(null, params, false);

        // The feed has an id, so the null container is what the loader is expected to reject, with
        // 18009 and no request.
        loader.loadFeed(null, null, 300, 200, errors, null);

        assertEquals(Collections.singletonList("18009"), calls);
    }

    /**
     * One object serves as the reward, feed and splash listener; only onError records anything,
     * and it adds the error code as a string.
     */
    private class Errors implements RewardListener, FeedListener, SplashListener {
        @Override
        public void onError(AdError error) {
            calls.add(String.valueOf(error.code));
        }

        @Override
        public void onRewardVerify(boolean b, String s) {
        }

        @Override
        public void onShow(int code) {
        }

        @Override
        public void onShow(int code, GdtNativeAdHolder holder) {
        }

        @Override
        public void onSkip() {
        }

        @Override
        public void onTimeout() {
        }

        @Override
        public void onClose(int code) {
        }

        @Override
        public void onClick(int code) {
        }
    }
}
