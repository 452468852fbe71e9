/*
 * Stands in for platform 7 as a lazily created shared AdLoader. Each of its six request methods
 * logs the format and fails through the listener. None of them loads anything, touches the
 * activity or container, or calls the fallback.
 */
package app.ads.engine.platform.ks;

import android.app.Activity;
import android.widget.FrameLayout;

import ad.core.AdLoader;
import app.ads.callback.AdListener;
import app.ads.callback.BannerListener;
import app.ads.callback.DrawListener;
import app.ads.callback.FeedListener;
import app.ads.callback.InterstitialListener;
import app.ads.callback.RewardListener;
import app.ads.callback.SplashListener;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.log.TopFlowLog;
import com.garbefen.topflowengine.request.callback.Fallback;

/**
 * Adapter of platform 7 ("KS"). No SDK of this platform is part of the app, so it takes part
 * in set-up (AdLoader.setup) and answers every request with error 18005 (platform not supported).
 */
public class KsAdapter extends AdLoader {
    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built adapter.
     */
    public static volatile KsAdapter instance;

    /**
     * Double-checked locking: the unlocked read skips the lock once the adapter exists. The second
     * check under the lock stops two threads that both saw null from each creating one.
     */
    public static KsAdapter getInstance() {
        if (instance == null) {
            synchronized (KsAdapter.class) {
                if (instance == null) {
                    instance = new KsAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * Shared by every request method: logs the format label it was given, then fails the request
     * with code 18005. A null listener gets only the log line. No Fallback is called, so nothing
     * here moves the request on to another platform.
     */
    private void notSupported(String format, AdListener listener) {
        TopFlowLog.info("KS " + format + " not support");
        if (listener != null) {
            listener.onError(new AdError(18005));
        }
    }

    @Override
    public void requestRewardVideo(Activity activity, String userId, RewardListener listener, Fallback fallback) {
        notSupported("Video", listener);
    }

    @Override
    public void requestFeed(Activity activity, FrameLayout container, int width, int height, FeedListener listener, Fallback fallback) {
        notSupported("Feed", listener);
    }

    @Override
    public void requestInterstitial(Activity activity, boolean fullScreen, DrawListener listener, Fallback fallback) {
        notSupported("Interstitial", listener);
    }

    @Override
    public void requestBanner(Activity activity, FrameLayout container, int width, InterstitialListener listener, Fallback fallback) {
        notSupported("Banner", listener);
    }

    @Override
    public void requestFull(Activity activity, FrameLayout container, BannerListener listener, Fallback fallback) {
        notSupported("Draw", listener);
    }

    @Override
    public void requestDraw(Activity activity, FrameLayout container, SplashListener listener, Fallback fallback) {
        notSupported("Full", listener);
    }
}
