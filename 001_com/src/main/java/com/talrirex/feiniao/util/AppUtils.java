/*
 * Small static helpers around the package manager and intents: they check whether a package is
 * installed, start it, pass an APK file to the system installer and hash text to MD5 hex.
 */
package com.talrirex.feiniao.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.security.MessageDigest;

public class AppUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        // An empty or null name gets false without asking the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 asks for no extra details; only whether the lookup throws matters here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package with no launcher entry gives null, and then nothing is started and nothing is
        // reported.
        if (intent != null) {
            // Android needs a new task to start an activity from a context that is not itself an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Hands a downloaded APK to the system installer.
     */
    public static void installApk(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static class Hasher {

        /**
         * MD5 of the text, as 32 lower-case hex digits; "" for no text.
         */
        public static String hash(String text) {
            if (TextUtils.isEmpty(text)) {
                return "";
            }
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                    // Masking turns the signed byte into 0 to 255, so each byte gives exactly two
                    // digits; for example, byte -1 gives ff.
                    hex.append(String.format("%02x", b & 0xff));
                }
                return hex.toString();
            } catch (Exception e) {
                return "";
            }
        }
    }
}
