package mobi.oneway.sdk.common.device;

import android.content.Context;
import android.provider.Settings;

public class IdUtils {

    /**
     * The device's Android id, the id used where the IMEI cannot be read.
     */
    public static String getId(Context context) {
        // Null when the setting is unset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
