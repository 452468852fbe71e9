package mobi.oneway.sdk.common.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class InstallHelper {
    /**
     * The last APK an ad downloaded, waiting to be installed.
     */
    public static Uri downloadedApkUri;

    /**
     * Hands the APK to the system installer.
     */
    public static void install(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start it; the read grant lets the installer open
        // the file.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
