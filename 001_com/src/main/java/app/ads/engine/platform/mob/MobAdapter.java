/*
 * Lazily created shared starter of Mob adpush. setup runs three steps in order: the Mob SDK is
 * initialised with the app key and secret, the adpush debug flag is set, then the AdPushManager
 * singleton starts.
 */
package app.ads.engine.platform.mob;

import android.app.Application;

import app.ads.engine.core.AdSettings;
import com.mob.adpush.AdPush;
import com.mob.adpush.dispatch.AdPushManager;

/**
 * Starts Mob adpush: the Mob SDK gets the app's key, then adpush listens for pushed ads.
 */
public class MobAdapter {
    public static volatile MobAdapter instance;

    public static MobAdapter getInstance() {
        if (instance == null) {
            synchronized (MobAdapter.class) {
                if (instance == null) {
                    instance = new MobAdapter();
                }
            }
        }
        return instance;
    }

    public void setup(Application application, String appKey, String appSecret) {
        com.mob.b_2.init(application, appKey, appSecret);
        // AdSettings.logEnabled is read at call time, so it should be set before setup for the
        // debug flag to match.
        AdPush.setDebugMode(AdSettings.logEnabled);
        AdPushManager.getInstance().init();
    }
}
