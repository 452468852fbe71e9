/*
 * Runs each ad format of GdtAdapter against an activity and container from AdapterFixture, with
 * one RecordingListener for callbacks and a counter as the fallback. setUp lists only platform 1
 * in AdSettings.platformIds and sets the adapter up before every test. Each format test requests
 * an ad and waits for the expected event string. Formats placed in a view also check that the
 * container gained exactly one child.
 */
package app.ads.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import ad.core.AdapterFixture;
import ad.core.RetryErrorMapper;
import app.ads.callback.RecordingListener;
import app.ads.engine.core.AdSettings;
import app.bean.AdConfig;
import com.garbefen.topflowengine.request.callback.Fallback;
import com.qq.e.comm.util.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MainLoop;
import standin.VideoAdScreen;

@RunWith(RobolectricTestRunner.class)
public class GdtAdapterTest {
    private final RecordingListener listener = new RecordingListener();
    private final AtomicInteger fallbacks = new AtomicInteger();
    /**
     * The fallback only counts calls, so a test can wait for a fallback even though no listener
     * event follows.
     */
    private final Fallback fallback = fallbacks::incrementAndGet;
    private AdConfig.AdInitParams params;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        AdapterFixture fixture = new AdapterFixture(1);
        activity = fixture.activity;
        container = fixture.container;
        params = fixture.params;
        // Set before setup so the adapter starts with only platform 1 listed.
        AdSettings.platformIds = Collections.singletonList(1);
        GdtAdapter.getInstance().setup(RuntimeEnvironment.getApplication(), params, false);
    }

    @Test
    public void splashShowsInTheContainer() {
        // Uses requestDraw and waits for the holder-less "show 1" event.
        GdtAdapter.getInstance().requestDraw(activity, container, listener, fallback);
        assertTrue(listener.await("show 1"));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void rewardVideoIsVerifiedWhenItCompletes() {
        GdtAdapter.getInstance().requestRewardVideo(activity, "user-1", listener, fallback);
        assertTrue(listener.await("show 1"));
        // Plays the video to its end on the main loop before waiting for the reward, whose event
        // names the user id passed to the request.
        MainLoop.runFor(VideoAdScreen.VIDEO_MILLIS);
        assertTrue(listener.await("reward true user-1"));
    }

    @Test
    public void interstitialShowsHalfAndFullScreen() {
        GdtAdapter.getInstance().requestInterstitial(activity, false, listener, fallback);
        assertTrue(listener.await("show 1 InterstitialAdHolder"));
        // Cleared so the second await cannot be satisfied by the half-screen show from the first
        // request.
        listener.events.clear();
        GdtAdapter.getInstance().requestInterstitial(activity, true, listener, fallback);
        assertTrue(listener.await("show 1 InterstitialAdHolder"));
    }

    @Test
    public void bannerShowsInTheContainer() {
        GdtAdapter.getInstance().requestBanner(activity, container, 320, listener, fallback);
        assertTrue(listener.await("show 1 TtBannerAdHolder"));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void feedShowsInTheContainer() {
        GdtAdapter.getInstance().requestFeed(activity, container, 300, 1, listener, fallback);
        assertTrue(listener.await("show 1 GdtNativeAdHolder"));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aNoAdErrorTheMapperCallsRetryableFallsBack() {
        // An empty full id makes the request fail; the test then expects exactly one fallback and
        // no listener event at all, not even an error.
        params.fullIds = Collections.singletonList("");
        GdtAdapter.getInstance().requestDraw(activity, container, listener, fallback);
        assertTrue(MainLoop.runUntil(() -> fallbacks.get() == 1, 5000));
        assertEquals(Collections.emptyList(), listener.events);
        // Also pins the mapper's code for EMPTY_POS_ID at 0.
        assertEquals(0, RetryErrorMapper.forCode(AdError.EMPTY_POS_ID).code);
    }
}
