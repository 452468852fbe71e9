/*
 * Loads a rewarded ad without calling OnewaySdk.configure in this test. It checks that the
 * listener gets exactly one NOT_CONFIGURED error and nothing else.
 */
package mobi.oneway.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.Collections;

import mobi.oneway.export.Ad.OWRewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotConfiguredTest {

    @Test
    public void loadBeforeConfigureReportsNotConfigured() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OnewaySdkTest.Events events = new OnewaySdkTest.Events();

        new OWRewardedAd(activity, "reward-1", events).loadAd();

        // The check runs right after loadAd returns, without running MainLoop, so the error must
        // already have been delivered by then.
        assertEquals(Collections.singletonList("error NOT_CONFIGURED"), events.list);
    }
}
