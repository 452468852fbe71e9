/*
 * Drives TopFlowPlugin through a FlutterHost the way a Flutter app would. Each test attaches the
 * plugin to a fresh activity and places a platform view. It then calls methods on
 * xg_advert_channel with named arguments and waits until the host has received the matching
 * callback. The server is started once and kept in a static field, so AdSettings.serverUrl stays
 * pointed at it across tests. Every ad request here is made only after apiInit has succeeded.
 */
package cn.xg.advertTopFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

import app.ads.engine.core.AdSettings;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.MainLoop;
import standin.StandInServer;
import standin.VideoAdScreen;
import standin.flutter.FlutterHost;

@RunWith(RobolectricTestRunner.class)
public class TopFlowPluginTest {
    private static final String CHANNEL = "xg_advert_channel";
    /**
     * Static and started lazily, so all tests in the class share one server.
     */
    private static StandInServer server;
    private final TopFlowPlugin plugin = new TopFlowPlugin();
    private FlutterHost host;

    @Before
    public void attachThePlugin() throws Exception {
        if (server == null) {
            server = StandInServer.start();
            AdSettings.serverUrl = server.url();
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new FlutterHost(activity);
        host.attach(plugin);
        host.placeView("xg_advert_view", 1);
    }

    private Object call(String method, Object... namedArguments) {
        Map<String, Object> arguments = new HashMap<>();
        // Arguments come as name, value pairs, e.g. ("width", 300, "height", 200) gives
        // {width=300, height=200}; an odd count throws ArrayIndexOutOfBoundsException on the last
        // name.
        for (int i = 0; i < namedArguments.length; i += 2) {
            arguments.put((String) namedArguments[i], namedArguments[i + 1]);
        }
        return host.call(CHANNEL, method, arguments);
    }

    private boolean heard(String callback, String... parts) {
        // A received line matches when it starts with the callback name plus a space and contains
        // every part in any order, e.g. "initCallBack" with "args=onError" and "code=19006".
        return MainLoop.runUntil(() -> host.received().stream()
                .anyMatch(r -> r.startsWith(callback + " ") && java.util.Arrays.stream(parts).allMatch(r::contains)), 10000);
    }

    private void init(String appId) {
        // apiInit answers "success" at once, while the outcome arrives later as initCallBack, so
        // both are checked.
        assertEquals("success", call("apiInit", "appId", appId));
        assertTrue(heard("initCallBack", "args=onSuccess"));
    }

    @Test
    public void apiChannelNamesThePlatform() {
        assertEquals("top_flow_android", call("apiChannel"));
    }

    @Test
    public void initSucceedsForAKnownAppAndFailsWithACodeForAnUnknownOne() {
        init("demo-app");
        call("apiInit", "appId", "unknown-app");
        assertTrue(heard("initCallBack", "args=onError", "code=19006"));
    }

    @Test
    public void bannerShows() {
        init("demo-app");
        call("apiBanner", "width", 320);
        assertTrue(heard("bannerCallBack", "args=onShow"));
    }

    @Test
    public void fullScreenAdShows() {
        init("demo-app");
        call("apiFull");
        assertTrue(heard("fullCallBack", "args=onShow"));
    }

    @Test
    public void feedStripShows() {
        init("demo-app");
        call("apiStrip", "width", 300, "height", 200);
        assertTrue(heard("stripCallBack", "args=onShow"));
    }

    @Test
    public void interstitialShows() {
        init("demo-app");
        call("apiInterstitial");
        assertTrue(heard("interstitialAdCallBack", "args=onShow"));
    }

    @Test
    public void rewardVideoShowsAndVerifiesTheReward() {
        init("demo-app");
        call("apiRewardVideo", "userId", "user-1");
        assertTrue(heard("rewardVideoCallBack", "args=onShow"));
        MainLoop.runFor(VideoAdScreen.VIDEO_MILLIS);
        assertTrue(heard("rewardVideoCallBack", "args=onRewardVerify:true"));
    }

    @Test
    public void afterTheActivityIsRecreatedAdsOpenOverTheNewOne() {
        init("demo-app");
        Activity recreated = Robolectric.buildActivity(Activity.class).setup().get();
        // Detaches and then reattaches with the new activity, as on a configuration change; the
        // assertion below expects the reward dialog's base context to be the recreated activity.
        plugin.onDetachedFromActivityForConfigChanges();
        plugin.onReattachedToActivityForConfigChanges(new ActivityPluginBinding(recreated));
        call("apiRewardVideo", "userId", "user-1");
        assertTrue(heard("rewardVideoCallBack", "args=onShow"));
        assertSame(recreated, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void anUnknownMethodIsNotImplemented() {
        assertEquals(FlutterHost.NOT_IMPLEMENTED, call("apiSplash"));
    }

    @Test
    public void aFailingPlatformIsRetriedUpToTheRestartCountThenReports12345() {
        // With retry-app, only the final onError and its code are checked, not how many attempts
        // came before it.
        init("retry-app");
        call("apiFull");
        assertTrue(heard("fullCallBack", "args=onError", "code=12345"));
    }
}
