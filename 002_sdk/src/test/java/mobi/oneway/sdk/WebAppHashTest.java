package mobi.oneway.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.nio.charset.StandardCharsets;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.sdk.core.SdkSettings;
import mobi.oneway.sdk.utils.SdkVersion;
import mobi.oneway.sdk.webview.WebViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MainLoop;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebAppHashTest {

    @Test
    public void webAppWhoseHashDiffersIsRefused() throws Exception {
        StandInServer server = StandInServer.start();
        SdkSettings.SERVER_URLS = new String[]{server.url()};
        String otherHash = "d41d8cd98f00b204e9800998ecf8427e";
        // The config path includes the SDK's own version name, so it has to be built the same way
        // the SDK builds its request, or the server has nothing to serve.
        server.put("/webview/" + SdkVersion.getVersionName() + "/release/config.json",
                ("{\"url\":\"" + server.url() + "/oneway/webapp.html\",\"hash\":\"" + otherHash + "\",\"version\":\"1\"}")
                        .getBytes(StandardCharsets.UTF_8));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OnewaySdkTest.Events events = new OnewaySdkTest.Events();

        OnewaySdk.configure(RuntimeEnvironment.getApplication(), "app-1");
        new OWRewardedAd(activity, "reward-1", events);

        // The error has to reach the events list within the bound given to runUntil, or assertTrue
        // fails.
        assertTrue(MainLoop.runUntil(() -> events.list.contains("error INITIALIZE_FAILED"), 10000));
        assertFalse(OnewaySdk.isReady());
        assertFalse(new File(SdkSettings.getWebAppPath()).exists());
        assertNull(WebViewManager.getInstance());
    }
}
