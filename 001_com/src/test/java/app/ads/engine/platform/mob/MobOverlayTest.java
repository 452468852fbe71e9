/*
 * Shows two overlay ad forms over a live activity and checks them through the decor view. First, a
 * floating icon ad (adForm 3) must stop showing, and its close view must be gone, once ivClose is
 * clicked. Then a dialog ad (adForm 2) must be showing with its llView present. Both deliveries go
 * through one fixture, and so through the same adpush singletons.
 */
package app.ads.engine.platform.mob;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mob.adpush.dispatch.AdPushManager;
import com.mob.adpush.overlay.OverlayAdManager;
import com.mob.tools.cache.n;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MobOverlayTest {

    @Test
    public void theFloatingIconAndTheDialogAdShowOverTheActivity() throws Exception {
        MobPushFixture push = new MobPushFixture();
        View screen = push.activity.getWindow().getDecorView();
        AdPushManager.getInstance().setCacheMode(true);

        push.deliver("{\"adForm\":3,\"adStyle\":7,\"photoLocation\":3,\"largeIcon\":\"" + push.image + "\"}");
        assertTrue(push.await("show"));
        View close = screen.findViewById(n.n(push.activity, "ivClose"));
        close.performClick();
        assertTrue(push.events.contains("close"));
        assertFalse(OverlayAdManager.getInstance().getIconAd().isShowing());
        // A null lookup shows the close view was removed from the decor view, not merely hidden,
        // since findViewById also finds hidden views.
        assertNull(screen.findViewById(n.n(push.activity, "ivClose")));

        // Cleared so the second await can only be satisfied by the dialog's show, not the icon's
        // earlier one.
        push.events.clear();
        push.deliver("{\"adForm\":2,\"adStyle\":5,\"title\":\"Dialog title\",\"content\":\"Text\",\"largeIcon\":\""
                + push.image + "\",\"landingLink\":\"https://landing.test/page\"}");
        assertTrue(push.await("show"));
        assertTrue(OverlayAdManager.getInstance().getDialogAd().isShowing());
        assertNotNull(screen.findViewById(n.n(push.activity, "llView")));
    }
}
