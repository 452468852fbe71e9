/*
 * Robolectric tests of the OnewayAd entry point against a web app served from StandInServer. One
 * test loads a feed ad, binds it to a view and clicks it, then checks that the web app recorded an
 * exposure and then a click. The other shows an interactive ad. It checks that the shared web view
 * ends up inside the ad screen's InteractiveView, and that the screen keeps one root child across
 * pause and resume. It also checks that the screen keeps its background colour across recreation.
 */
package mobi.oneway.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;
import mobi.oneway.sdk.activity.AdShowActivity;
import mobi.oneway.sdk.core.SdkSettings;
import mobi.oneway.sdk.views.InteractiveView;
import mobi.oneway.sdk.webview.WebViewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.MainLoop;
import standin.StandInServer;
import standin.oneway.OnewayWebApp;

@RunWith(RobolectricTestRunner.class)
public class OnewayAdTest {
    /**
     * The server is static so it starts only once for the class; SERVER_URLS is pointed at it
     * before the first test uses OnewayAd.
     */
    private static StandInServer server;
    /**
     * A new instance per test, with app id "app-1" and an empty map.
     */
    private final OnewayAd onewayAd = new OnewayAd("app-1", new HashMap<String, String>());
    private Activity activity;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start();
            SdkSettings.SERVER_URLS = new String[]{server.url()};
        }
        // Each test gets a fresh, fully set up host activity, and the ad screen is started from
        // it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aFeedAdLoadsAndReportsItsExposureAndClick() {
        final List<IFeedAd> loaded = new CopyOnWriteArrayList<>();
        onewayAd.loadFeedAd(activity, "feed-1", new OWFeedAdListener() {
            @Override
            public void onAdLoad(List<IFeedAd> ads) {
                loaded.addAll(ads);
            }

            @Override
            public void onError(OnewaySdkError error, String message) {
            }
        });
        // Ads arrive asynchronously through the web app, so MainLoop runs the looper until the
        // listener holds at least one ad, with a limit of 10000.
        assertTrue(MainLoop.runUntil(() -> !loaded.isEmpty(), 10000));
        IFeedAd ad = loaded.get(0);
        // The served title is expected to name the placement, which ties this ad to the feed-1
        // request.
        assertTrue(ad.getTitle().contains("feed-1"));

        // The card goes into the activity's content view so that it sits in a real window when it
        // is bound and clicked.
        View card = new View(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(card);
        ad.bindView(card);
        card.performClick();
        // reports() is read again on every poll, so a size of 2 means both the exposure and the
        // click have reached the web app.
        List<String> reports = OnewayWebApp.current().reports();
        assertTrue(MainLoop.runUntil(() -> reports.size() == 2, 10000));
        // Each report starts with the action and the placement id; whatever follows the space is
        // not checked.
        assertTrue(reports.get(0).startsWith("exposeFeedAd feed-1 "));
        assertTrue(reports.get(1).startsWith("clickFeedAd feed-1 "));
    }

    @Test
    public void anInteractiveAdShowsInTheAdScreenWhichKeepsItsViewsAndColourAcrossPauseAndRecreation() {
        // Events records each callback as a short string, so the test waits for entries such as
        // "ready".
        OnewaySdkTest.Events events = new OnewaySdkTest.Events();
        onewayAd.initInteractiveAd(activity, "interactive-1", events);
        onewayAd.loadInteractiveAd("interactive-1");
        assertTrue(MainLoop.runUntil(() -> events.list.contains("ready"), 10000));

        // Showing only asks the host to start AdShowActivity; Robolectric records that intent
        // instead of launching it, so the test takes the intent and builds the screen itself.
        onewayAd.showInteractiveAd(activity, "interactive-1", "tag-1");
        assertTrue(MainLoop.runUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 10000));
        Intent screen = Shadows.shadowOf(activity).getNextStartedActivity();
        // A colour of r 255, g 0, b 0 and alpha 1 is added to the intent, which is why the last
        // check expects Color.RED.
        screen.putExtra(AdShowActivity.EXTRA_BGCOLOR, new double[]{255, 0, 0, 1});
        ActivityController<AdShowActivity> controller = Robolectric.buildActivity(AdShowActivity.class, screen).setup();
        AdShowActivity shown = controller.get();
        assertTrue(MainLoop.runUntil(() -> events.list.contains("show"), 10000));
        // After the show, the shared web view sits in an InteractiveView whose root view is the ad
        // screen's decor view.
        View webView = WebViewManager.getInstance().getWebView();
        assertTrue(webView.getParent() instanceof InteractiveView);
        assertEquals(shown.getWindow().getDecorView(), webView.getRootView());

        // A pause followed by a resume must not add a second child to the screen's root layout.
        controller.pause().resume();
        assertEquals(1, screenRoot(shown).getChildCount());
        // Recreation builds a new AdShowActivity from the same intent, so the colour from the
        // extras has to be applied again.
        controller.recreate();
        assertEquals(Color.RED, ((ColorDrawable) screenRoot(controller.get()).getBackground()).getColor());
    }

    /**
     * Returns the first child of the content view, which is the layout the ad screen puts there.
     */
    private static ViewGroup screenRoot(Activity screen) {
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }
}
