package cn.xg.advertTopFlow;

import android.app.Activity;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.engine.core.AdSettings;
import com.mob.adpush.dispatch.AdPushManager;
import mobi.oneway.sdk.core.SdkSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import standin.MainLoop;
import standin.StandInServer;
import standin.VideoAdScreen;
import standin.flutter.FlutterHost;

/**
 * Does the host app's part under Robolectric: starts the stand-in server and points every client
 * at it, attaches TopFlowPlugin to an activity through the Flutter stand-in, places one ad view as
 * Dart would, sends the method calls of the "calls" property ("method key=value ...", separated by
 * ";") and prints each answer ("&gt;") and each call the plug-in sends back ("&lt;"). After each
 * call it starts the app's activities that were asked for, as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public class TopFlowExample {
    /**
     * Default call list, used only when the "calls" system property is unset. Every word after the
     * method name must be key=value.
     */
    private static final String CALLS = "apiChannel;apiInit appId=demo-app;apiBanner width=320;apiFull;"
            + "apiStrip width=300 height=200;apiInterstitial;apiRewardVideo userId=demo-user";

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start();
        // Every client's base address is set before the activity and the plug-in exist, so no
        // request reaches the default hosts.
        AdSettings.serverUrl = server.url();
        SdkSettings.SERVER_URLS = new String[]{server.url()};
        com.talrirex.feiniao.net.AdApi.baseUrl = server.url();
        AdPushManager.reportDomain = server.url() + "/a_p";

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterHost host = new FlutterHost(activity);
        host.attach(new TopFlowPlugin());
        host.placeView("xg_advert_view", 1);

        int printed = 0;
        for (String line : System.getProperty("calls", CALLS).split(";")) {
            String[] words = line.trim().split("\\s+");
            Map<String, Object> arguments = new LinkedHashMap<>();
            for (int i = 1; i < words.length; i++) {
                String[] pair = words[i].split("=", 2);
                // A word without "=" throws here. Whole-number values become Integer, so width=320
                // gives 320 while appId=demo-app stays a String. LinkedHashMap keeps the written
                // order in the printed map.
                arguments.put(pair[0], pair[1].matches("-?\\d+") ? (Object) Integer.valueOf(pair[1]) : pair[1]);
            }
            System.out.println("> " + words[0] + " " + arguments + " -> " + host.call("xg_advert_channel", words[0], arguments));
            // Lets the servers answer and the ad play out.
            MainLoop.runUntil(() -> false, 1000);
            // Requested activities are started before the video time runs, so the ad screen exists
            // while it plays.
            startActivities(activity);
            MainLoop.runFor(VideoAdScreen.VIDEO_MILLIS);
            MainLoop.runUntil(() -> false, 500);
            // printed carries over between calls, so each received call is printed once, under the
            // call that caused it.
            for (; printed < host.received().size(); printed++) {
                System.out.println("< " + host.received().get(printed));
            }
        }
        server.stop();
    }

    /**
     * Starts each activity of this app that was asked for; an intent without a component (a
     * browser link) is left alone.
     */
    private static void startActivities(Activity activity) throws ClassNotFoundException {
        ShadowApplication application = Shadows.shadowOf(activity.getApplication());
        // Drains the queue of started intents. getNextStartedActivity returns null once the queue
        // is empty.
        for (Intent intent; (intent = application.getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && activity.getPackageName().equals(intent.getComponent().getPackageName())) {
                // Class.forName needs the class on the classpath, and asSubclass throws if that
                // class is not an Activity.
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            }
        }
    }
}
