/*
 * Checks that PushManager.init, given a config with a push key, gets the device a registration id
 * from PushAgent, polling the main loop until the id is non-null.
 */
package app.push;

import static org.junit.Assert.assertTrue;

import com.umeng.message.PushAgent;

import app.bean.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    @Test
    public void initRegistersTheDeviceWithUmeng() {
        AdConfig config = new AdConfig();
        config.umengKey = "um-key";

        PushManager.getInstance().init(RuntimeEnvironment.getApplication(), config);

        assertTrue(MainLoop.runUntil(() -> PushAgent.getInstance(RuntimeEnvironment.getApplication()).getRegistrationId() != null, 5000));
    }
}
