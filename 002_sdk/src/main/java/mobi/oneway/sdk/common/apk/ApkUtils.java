package mobi.oneway.sdk.common.apk;

import android.content.Context;
import android.content.pm.PackageInfo;

public class ApkUtils {

    /**
     * Reads the package of an APK file, or null when the file is not a readable APK. The source
     * paths are set so that its icon and label can be loaded.
     */
    public static PackageInfo getPackageInfo(Context context, String apkPath) {
        // Flags 0 read only the package's basic fields, not its components or signatures.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (info != null && info.applicationInfo != null) {
            info.applicationInfo.sourceDir = apkPath;
            info.applicationInfo.publicSourceDir = apkPath;
        }
        return info;
    }
}
