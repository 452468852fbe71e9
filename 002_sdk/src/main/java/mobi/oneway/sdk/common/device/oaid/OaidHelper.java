package mobi.oneway.sdk.common.device.oaid;

import android.content.Context;
import android.provider.Settings;

/**
 * Looks up the device's open advertising id (OAID) off the calling thread. A device that
 * publishes none reports null.
 */
public class OaidHelper {

    public interface Callback {
        void onOaid(String oaid);
    }

    private final Callback callback;

    public OaidHelper(Callback callback) {
        this.callback = callback;
    }

    public void fetch(final Context context) {
        // A new thread per call; the callback runs on it, not on the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null value is passed to the callback as it is.
                callback.onOaid(Settings.Secure.getString(context.getContentResolver(), "oaid"));
            }
        }, "OnewaySdkOaid").start();
    }
}
