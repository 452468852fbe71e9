/*
 * Stateless static helpers used by the ad configuration code: pickRandom backs the id selection in
 * AdIdProvider, and the others wrap Android system services, display metrics and the device id.
 */
package app.config2;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import app.ads.engine.core.AdSettings;

/**
 * desc  : 广告平台工具类
 */
public class AdUtils {

    public static void copyToClipboard(Context context, String link) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", link);
        // If the clipboard service is unavailable, the copy is silently skipped.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return "";
        List<ActivityManager.RunningAppProcessInfo> runningApps = manager.getRunningAppProcesses();
        if (runningApps == null) return "";
        // Entries are matched by pid against this process; an empty string comes back when the
        // service, the process list or a matching entry with a name is missing.
        for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
            if (proInfo.pid == android.os.Process.myPid()) {
                if (proInfo.processName != null) {
                    return proInfo.processName;
                }
            }
        }
        return "";
    }

    public static boolean hasMultipleSdks() {
        return AdSettings.platformIds.size() >= 2;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * scale + 0.5f);
    }

    public static String pickRandom(List<String> strings) {
        if (strings.size() == 1) {
            return strings.get(0);
        }
        // An empty list makes nextInt(0) throw IllegalArgumentException, and a null list throws on
        // size(), so callers must pass at least one id.
        return strings.get(new Random().nextInt(strings.size()));
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        // The fallback is a fresh random UUID, so it differs on every call and is not stored here.
        return UUID.randomUUID().toString();
    }

}
