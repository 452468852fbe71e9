/*
 * Runs FnAdapter, platform tag 9, against a local HTTP server whose answers depend on the app id
 * given at setup. Each test sets up the SDK and waits for AdSettings.ready, then requests a format
 * and checks the recorded events, the views in the container or the activity that was started. The
 * server is held in a static field, so it starts once, and its URL stays in AdApi.baseUrl for
 * every later test in the class.
 */
package ads.feiniao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.core.AdapterFixture;
import app.ads.callback.RecordingListener;
import app.ads.engine.core.AdSettings;
import com.talrirex.feiniao.R;
import com.talrirex.feiniao.ad.ErrorMessage;
import com.talrirex.feiniao.ad.listener.InitListener;
import com.talrirex.feiniao.ad2.SdkAdManager;
import com.talrirex.feiniao.model.AdTrackingState;
import com.talrirex.feiniao.net.AdApi;
import com.talrirex.feiniao.ui.LinkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.MainLoop;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FnAdapterTest {
    private static StandInServer server;
    private final RecordingListener listener = new RecordingListener();
    private AdapterFixture fixture;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start();
            AdApi.baseUrl = server.url();
        }
        fixture = new AdapterFixture(9);
    }

    private void setUp(String appId) {
        // ready is cleared first so that the wait below ends when this setup finishes, not on a
        // ready flag left by an earlier test.
        AdSettings.ready = false;
        fixture.params.appId = appId;
        FnAdapter.getInstance().setup(RuntimeEnvironment.getApplication(), fixture.params, false);
        assertTrue(MainLoop.runUntil(() -> AdSettings.ready, 10000));
    }

    private FrameLayout showSplash() {
        setUp("fn-app");
        FnAdapter.getInstance().requestDraw(fixture.activity, fixture.container, listener, null);
        assertTrue(listener.await("show 9"));
        return fixture.container;
    }

    @Test
    public void theServersSwitchesDecideWhichFormatsAreOn() {
        setUp("fn-reward-only");
        // After setup with the app id fn-reward-only, splash is expected to be off and reward on.
        assertFalse(AdTrackingState.splashEnabled);
        assertTrue(AdTrackingState.rewardEnabled);

        FnAdapter.getInstance().requestDraw(fixture.activity, fixture.container, listener, null);
        // With splash switched off, a splash request is expected to fail with 3000.
        assertTrue(listener.await("error 3000"));
    }

    @Test
    public void theSplashCountsDownInTheContainerAndThenCloses() {
        FrameLayout container = showSplash();
        // The splash countdown starts at 5; after five seconds of main loop the splash closes.
        assertEquals("5", ((TextView) container.findViewById(R.id.mTvProgress)).getText().toString());

        MainLoop.runFor(5000);
        assertTrue(listener.await("close 9"));
    }

    @Test
    public void skippingTheSplashReportsSkip() {
        showSplash().findViewById(R.id.mTvSkip).performClick();
        assertTrue(listener.events.contains("skip"));
    }

    @Test
    public void aClickOnALinkAdOpensItsLandingPage() {
        View button = showSplash().findViewById(R.id.rlSkipApp);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart and sent through dispatchTouchEvent,
        // make one tap on the view.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));

        assertTrue(listener.events.contains("click 9"));
        Intent started = Shadows.shadowOf(fixture.activity).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), started.getComponent().getClassName());
        // The landing page is expected on the local server, under /feiniao/landing.html.
        assertEquals(server.url() + "/feiniao/landing.html", started.getStringExtra(LinkActivity.EXTRA_URL));
    }

    @Test
    public void theRewardVideoPlaysThenClosesWithItsReward() {
        setUp("fn-app");
        FnAdapter.getInstance().requestRewardVideo(fixture.activity, "user-1", listener, null);
        assertTrue(listener.await("show 9"));

        // After 15 seconds of main loop, the close view in the latest dialog must be visible;
        // clicking it should report both the reward and close.
        MainLoop.runFor(15000);
        View close = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭");
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(listener.events.contains("reward true user-1"));
        assertTrue(listener.events.contains("close 9"));
    }

    @Test
    public void anEmptyAppIdFailsInitWith1004() {
        final List<Integer> failures = new CopyOnWriteArrayList<>();
        SdkAdManager.getInstance().init(RuntimeEnvironment.getApplication(), "", new InitListener() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFail(ErrorMessage error) {
                failures.add(error.code);
            }
        });
        // The assertions follow init with no run of the main loop, so the failure must be
        // delivered before init returns.
        assertEquals(1, failures.size());
        assertEquals(1004, (int) failures.get(0));
    }

    /**
     * Searches depth-first from view for the first TextView whose text equals text; contentEquals
     * compares any CharSequence, styled text included, and null means nothing in the tree matched.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
