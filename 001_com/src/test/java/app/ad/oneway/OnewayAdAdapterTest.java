/*
 * Runs OnewayAdAdapter, platform tag 2, with the Oneway SDK pointed at a local server. setUp makes
 * Oneway the only configured platform and waits up to ten seconds for OnewaySdk.isReady. Splash
 * and feed ads render in the container, while reward and interstitial ads first need the ad screen
 * opened by openAdScreen. The fallback writes "fallback" into the listener's own event list, so
 * any handover shows up among the recorded events.
 */
package app.ad.oneway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garbefen.topflowengine.R;
import com.garbefen.topflowengine.request.callback.Fallback;
import com.talrirex.feiniao.ui.LinkActivity;

import java.util.Collections;

import ad.core.AdapterFixture;
import app.ads.callback.RecordingListener;
import app.ads.engine.core.AdSettings;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.sdk.activity.AdShowActivity;
import mobi.oneway.sdk.core.SdkSettings;
import mobi.oneway.sdk.views.SplashLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import standin.MainLoop;
import standin.StandInServer;
import standin.oneway.OnewayWebApp;

@RunWith(RobolectricTestRunner.class)
public class OnewayAdAdapterTest {
    private static StandInServer server;
    private final RecordingListener listener = new RecordingListener();
    private final Fallback fallback = () -> listener.events.add("fallback");
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = StandInServer.start();
            // SERVER_URLS is replaced by a one-entry array holding only the local server's URL,
            // and the static guard sets it just once.
            SdkSettings.SERVER_URLS = new String[]{server.url()};
        }
        AdapterFixture fixture = new AdapterFixture(2);
        activity = fixture.activity;
        container = fixture.container;
        AdSettings.platformIds = Collections.singletonList(2);
        OnewayAdAdapter.getInstance().setup(RuntimeEnvironment.getApplication(), fixture.params, false);
        assertTrue(MainLoop.runUntil(OnewaySdk::isReady, 10000));
    }

    /**
     * Opens the ad screen the web app asked for, as the system would.
     */
    private void openAdScreen() {
        ShadowActivity host = Shadows.shadowOf(activity);
        // Robolectric records started activities without launching them, so the test waits for the
        // start and then builds AdShowActivity from that intent itself.
        assertTrue(MainLoop.runUntil(() -> host.peekNextStartedActivity() != null, 10000));
        Intent screen = host.getNextStartedActivity();
        assertEquals(AdShowActivity.class.getName(), screen.getComponent().getClassName());
        Robolectric.buildActivity(AdShowActivity.class, screen).setup();
    }

    @Test
    public void theSplashShowsInTheContainerWithTheLogoBadgeAndCloses() {
        OnewayAdAdapter.getInstance().requestDraw(activity, container, listener, fallback);
        assertTrue(listener.await("show 2"));
        // The splash view is expected at index 0, with the logo badge added after it at index 1.
        assertTrue(container.getChildAt(0) instanceof SplashLayout);
        ImageView badge = (ImageView) container.getChildAt(1);
        assertEquals(R.drawable.ad_logo, Shadows.shadowOf(badge.getDrawable()).getCreatedFromResId());

        MainLoop.runFor(OnewayWebApp.AD_MILLIS);
        assertTrue(listener.await("close 2"));
        // After the ad's length the splash should close and leave the container empty.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void theRewardVideoShowsInTheAdScreenAndRewards() {
        OnewayAdAdapter.getInstance().requestRewardVideo(activity, "user-1", listener, fallback);
        openAdScreen();
        // The reward video is expected to show in the built ad screen and, after the ad's length,
        // to close with the reward for user-1.
        assertTrue(listener.await("show 2"));

        MainLoop.runFor(OnewayWebApp.AD_MILLIS);
        assertTrue(listener.await("close 2"));
        assertTrue(listener.events.contains("reward true user-1"));
    }

    @Test
    public void theImageInterstitialShowsWithItsHolder() {
        OnewayAdAdapter.getInstance().requestInterstitial(activity, false, listener, fallback);
        openAdScreen();
        assertTrue(listener.await("show 2 InterstitialAdHolder"));
    }

    @Test
    public void theImageFeedShowsTheConfiguredImageAndAClickOpensTheLink() {
        // The feed image URL and link URL are read from static AdSettings, so they are set before
        // the request.
        AdSettings.feedImageUrl = server.url() + "/images/feed.png";
        AdSettings.linkUrl = server.url() + "/feiniao/landing.html";
        OnewayAdAdapter.getInstance().requestFeed(activity, container, 300, 200, listener, fallback);
        assertTrue(listener.await("show 2 GdtNativeAdHolder"));
        ImageView image = container.findViewById(R.id.mWWFeedImg);
        // The image arrives asynchronously, so the test waits for a drawable before it clicks.
        assertTrue(MainLoop.runUntil(() -> image.getDrawable() != null, 10000));

        image.performClick();
        assertTrue(listener.events.contains("click 2"));
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), opened.getComponent().getClassName());
        // A click should report click and open LinkActivity on the configured linkUrl.
        assertEquals(AdSettings.linkUrl, opened.getStringExtra(LinkActivity.EXTRA_URL));
    }
}
