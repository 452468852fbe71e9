package mobi.oneway.sdk.common.device;

import android.content.Context;
import android.os.Build;

public class DeviceIdUtils {

    /**
     * A hash that tells this device apart: MD5 of its Android id and build fingerprint, "" if it
     * cannot be computed.
     */
    public static String getId(Context context) {
        try {
            // A null Android id is concatenated as the text "null" and still gives a hash.
            return HashUtils.md5(IdUtils.getId(context) + Build.FINGERPRINT);
        } catch (Exception e) {
            return "";
        }
    }
}
