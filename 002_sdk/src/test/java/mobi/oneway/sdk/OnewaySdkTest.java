/*
 * Robolectric tests of the OnewaySdk flow against a web app served from StandInServer. Configuring
 * the SDK fetches the web app and stores it as a file. A rewarded ad and an interstitial image ad
 * each load, open AdShowActivity and report show. Each then ends with finish and close, in that
 * exact order. Every test first configures the SDK with app id "app-1". Events, which the other
 * test classes use too, turns each callback into a short string.
 */
package mobi.oneway.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mobi.oneway.export.Ad.OWInterstitialImageAd;
import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.sdk.activity.AdShowActivity;
import mobi.oneway.sdk.core.SdkSettings;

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
public class OnewaySdkTest {
    private static StandInServer server;

    private Activity activity;

    @Before
    public void configure() throws Exception {
        // The server starts once, and SERVER_URLS points at it before the first configure call.
        if (server == null) {
            server = StandInServer.start();
            SdkSettings.SERVER_URLS = new String[]{server.url()};
        }
        // configure runs before every test, so each test starts from a configured SDK that talks
        // to the local server.
        OnewaySdk.configure(RuntimeEnvironment.getApplication(), "app-1");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void configureFetchesTheWebAppAndReportsReady() {
        // MainLoop keeps running the main looper until OnewaySdk.isReady is true, giving up after
        // 10000.
        assertTrue(MainLoop.runUntil(OnewaySdk::isReady, 10000));
        // The fetched web app is stored as a file at the path SdkSettings.getWebAppPath gives.
        assertTrue(new File(SdkSettings.getWebAppPath()).isFile());
    }

    @Test
    public void rewardedAdLoadsShowsAndEnds() {
        Events events = new Events();
        final OWRewardedAd ad = new OWRewardedAd(activity, "reward-1", events);
        // Passing the load and show steps as Runnables lets one routine check every ad kind.
        assertLoadsShowsAndEnds(events, ad::loadAd, () -> ad.show(activity));
    }

    @Test
    public void interstitialImageAdLoadsShowsAndEnds() {
        Events events = new Events();
        final OWInterstitialImageAd ad = new OWInterstitialImageAd(activity, "image-1", events);
        assertLoadsShowsAndEnds(events, ad::loadAd, () -> ad.show(activity));
    }

    /**
     * The ad loads; shown, it opens the ad screen, runs there and then closes it.
     */
    private void assertLoadsShowsAndEnds(Events events, Runnable load, Runnable show) {
        load.run();
        assertTrue(MainLoop.runUntil(() -> events.list.contains("ready"), 10000));
        show.run();
        ShadowActivity host = Shadows.shadowOf(activity);
        // show only asks to start AdShowActivity; Robolectric records the intent on the host's
        // shadow, so the test takes it and builds the screen itself.
        assertTrue(MainLoop.runUntil(() -> host.peekNextStartedActivity() != null, 10000));
        Intent screen = host.getNextStartedActivity();
        assertEquals(AdShowActivity.class.getName(), screen.getComponent().getClassName());
        AdShowActivity shown = Robolectric.buildActivity(AdShowActivity.class, screen).setup().get();
        assertTrue(MainLoop.runUntil(() -> events.list.contains("show"), 10000));

        // The looper runs for the length of the served ad, so the web app can play it to its end.
        MainLoop.runFor(OnewayWebApp.AD_MILLIS);
        // The test waits for both the close event and the ad screen finishing, since a close from
        // the web app should also end the screen.
        assertTrue(MainLoop.runUntil(() -> events.list.contains("close COMPLETED") && shown.isFinishing(), 10000));
        // The whole list is compared, so no error, click or repeated event may appear, and finish
        // must come before close.
        assertEquals(Arrays.asList("ready", "show", "finish COMPLETED", "close COMPLETED"), events.list);
    }

    /**
     * Implements all three listener interfaces, so a single recorder serves every ad kind.
     */
    static class Events implements OWRewardedAdListener, OWInterstitialImageAdListener, OWInteractiveAdListener {
        /**
         * A CopyOnWriteArrayList, because callbacks may add entries while a test polls the list
         * from another place.
         */
        final List<String> list = new CopyOnWriteArrayList<>();

        @Override
        public void onAdReady() {
            list.add("ready");
        }

        @Override
        public void onAdShow(String tag) {
            list.add("show");
        }

        @Override
        public void onAdClick(String tag) {
            list.add("click");
        }

        @Override
        public void onAdClose(String tag, OnewayAdCloseType type) {
            // Close and finish entries carry the close type, e.g. "close COMPLETED"; the tag and
            // session id are dropped.
            list.add("close " + type);
        }

        @Override
        public void onAdFinish(String tag, OnewayAdCloseType type, String sessionId) {
            list.add("finish " + type);
        }

        @Override
        public void onSdkError(OnewaySdkError error, String message) {
            // Only the error enum is kept, e.g. "error NOT_CONFIGURED"; the message is ignored.
            list.add("error " + error);
        }
    }
}
