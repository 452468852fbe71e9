/*
 * Runs CsjAdapter under Robolectric for each ad format, with platform tag 0 and a fixture that
 * holds one placement id per format. The RecordingListener collects events as strings such as
 * "show 0", and the fallback only counts its calls, so a test can tell a reported error from a
 * handover to another platform. setUp makes this adapter the only configured platform; the
 * fallback tests widen that list first.
 */
package ads.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import ad.core.AdapterFixture;
import app.ads.callback.RecordingListener;
import app.ads.engine.core.AdSettings;
import app.bean.AdConfig;
import com.garbefen.topflowengine.request.callback.Fallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MainLoop;
import standin.StandInAdView;
import standin.VideoAdScreen;

@RunWith(RobolectricTestRunner.class)
public class CsjAdapterTest {
    private final RecordingListener listener = new RecordingListener();
    private final AtomicInteger fallbacks = new AtomicInteger();
    /**
     * Fallback is assigned a method reference, so it has a single method; each call adds one to
     * fallbacks.
     */
    private final Fallback fallback = fallbacks::incrementAndGet;
    private AdConfig.AdInitParams params;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        AdapterFixture fixture = new AdapterFixture(0);
        activity = fixture.activity;
        container = fixture.container;
        params = fixture.params;
        // With one platform id there is nowhere to fall back to, and the last test relies on that.
        AdSettings.platformIds = Collections.singletonList(0);
        CsjAdapter.getInstance().setup(RuntimeEnvironment.getApplication(), params, true);
    }

    @Test
    public void splashShowsInTheContainer() {
        CsjAdapter.getInstance().requestDraw(activity, container, listener, fallback);
        assertTrue(listener.await("show 0"));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void rewardVideoIsVerifiedWhenItCompletes() {
        CsjAdapter.getInstance().requestRewardVideo(activity, "user-1", listener, fallback);
        assertTrue(listener.await("show 0"));
        // The reward is expected only after the main loop has run for the whole video length.
        MainLoop.runFor(VideoAdScreen.VIDEO_MILLIS);
        assertTrue(listener.await("reward true user-1"));
    }

    @Test
    public void interstitialShowsAFullScreenVideo() {
        CsjAdapter.getInstance().requestInterstitial(activity, true, listener, fallback);
        assertTrue(listener.await("show 0 InterstitialAdHolder"));
    }

    @Test
    public void bannerShowsInTheContainerAndDislikeClosesIt() {
        CsjAdapter.getInstance().requestBanner(activity, container, 320, listener, fallback);
        assertTrue(listener.await("show 0 TtBannerAdHolder"));

        ((StandInAdView) container.getChildAt(0)).getCloseButton().performClick();
        // The close button should take the banner out of the container and report close without
        // causing a second show.
        assertEquals(0, container.getChildCount());
        assertTrue(listener.events.contains("close 0"));
        assertEquals(1, Collections.frequency(listener.events, "show 0 TtBannerAdHolder"));
    }

    @Test
    public void feedShowsWithItsHolder() {
        CsjAdapter.getInstance().requestFeed(activity, container, 300, 200, listener, fallback);
        assertTrue(listener.await("show 0 GdtNativeAdHolder"));
    }

    @Test
    public void drawFeedShowsWithItsHolder() {
        CsjAdapter.getInstance().requestFull(activity, container, listener, fallback);
        assertTrue(listener.await("show 0 TtNativeAdHolder"));
    }

    @Test
    public void withSeveralSdksAnErrorFallsBack() {
        AdSettings.platformIds = Arrays.asList(0, 1);
        // An empty placement id makes the request fail; with two platforms listed, the failure
        // should reach the fallback once and leave the listener silent.
        params.feedIds = Collections.singletonList("");
        CsjAdapter.getInstance().requestFeed(activity, container, 300, 200, listener, fallback);
        assertTrue(MainLoop.runUntil(() -> fallbacks.get() == 1, 5000));
        assertEquals(Collections.emptyList(), listener.events);
    }

    @Test
    public void anErrorWithNeitherListenerNorFallbackEndsQuietly() {
        AdSettings.platformIds = Arrays.asList(0, 1);
        params.drawIds = Collections.singletonList("");
        CsjAdapter.getInstance().requestFull(activity, container, null, null);
        // There is no assertion: running the loop for a second with a null listener and a null
        // fallback passes as long as nothing throws.
        MainLoop.runFor(1000);
    }

    @Test
    public void withOneSdkTheMapperDecidesToReport() {
        params.feedIds = Collections.singletonList("");
        CsjAdapter.getInstance().requestFeed(activity, container, 300, 200, listener, fallback);
        // With only platform 0 listed, the same empty-id failure goes to the listener as 40006,
        // and the fallback is not called.
        assertTrue(listener.await("error 40006"));
        assertEquals(0, fallbacks.get());
    }
}
