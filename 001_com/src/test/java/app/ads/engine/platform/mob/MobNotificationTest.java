/*
 * Drives a notification ad from delivery to tap. The fixture delivers it, and the test waits for
 * the show callback. It checks that exactly one notification was posted, with the base card as its
 * expanded layout. Then it fires the content intent and expects a click callback, a click hook
 * request and an activity started on the landing link.
 */
package app.ads.engine.platform.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.mob.adpush.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class MobNotificationTest {

    @Test
    public void aNotificationAdIsPostedAndATapOpensItsLandingPage() throws Exception {
        MobPushFixture push = new MobPushFixture();
        push.deliver("{\"adForm\":1,\"adStyle\":2,\"title\":\"Title\",\"content\":\"Text\",\"largeIcon\":\"" + push.image
                + "\",\"deepLink\":\"adpushtest://item/1\",\"landingLink\":\"https://landing.test/page\"}");
        assertTrue(push.await("show"));
        NotificationManager manager = (NotificationManager) push.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(R.layout.adpush_notify_base_card, posted.get(0).bigContentView.getLayoutId());

        // Sending the content PendingIntent plays the user's tap; the assertions below expect the
        // landingLink, not the deepLink, as the opened activity's data.
        posted.get(0).contentIntent.send();
        assertTrue(push.await("click"));
        assertTrue(MainLoop.runUntil(() -> push.hooks.stream().anyMatch(h -> h.startsWith("/click?")), 5000));
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://landing.test/page", opened.getDataString());
    }
}
