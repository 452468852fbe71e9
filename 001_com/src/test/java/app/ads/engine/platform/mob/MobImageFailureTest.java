/*
 * Delivers a notification ad whose largeIcon points at a file that does not exist. It checks that
 * the show hook still arrives with error_code=60001 in its decrypted payload, while no show
 * callback reaches the listener.
 */
package app.ads.engine.platform.mob;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class MobImageFailureTest {

    @Test
    public void anAdWhoseImagesFailIsReportedAs60001() throws Exception {
        MobPushFixture push = new MobPushFixture();
        push.deliver("{\"adForm\":1,\"adStyle\":2,\"largeIcon\":\"" + push.image + ".missing\"}");
        assertTrue(MainLoop.runUntil(() -> push.hooks.stream().anyMatch(h -> h.startsWith("/show?")), 5000));
        assertTrue(push.hook("/show").contains("error_code=60001"));
        assertFalse(push.events.contains("show"));
    }
}
