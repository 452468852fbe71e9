/*
 * Checks that LinkAdapter.setup copies the config's linkCopy text to the system clipboard, reading
 * it back from the application's ClipboardManager.
 */
package app.ads.engine.platform.link;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import app.bean.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinkAdapterTest {

    @Test
    public void setupPutsTheLinkTextOnTheClipboard() {
        AdConfig config = new AdConfig();
        config.linkCopy = "invite-code-123";

        LinkAdapter.getInstance().setup(RuntimeEnvironment.getApplication(), config);

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; if setup put nothing there, getPrimaryClip
        // returns null and the test fails with an exception, not an assertion.
        assertEquals("invite-code-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
