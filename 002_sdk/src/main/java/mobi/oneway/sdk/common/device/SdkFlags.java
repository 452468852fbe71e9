/*
 * Gathers device, system and network state for the SDK from Android system services, Settings,
 * /proc files and reflection on hidden platform classes. The getters keep no state apart from the
 * two public flags; many turn a missing service or a failure into a sentinel such as -1, -2, "" or
 * null instead of throwing, so callers should check for those. Telephony and Wi-Fi getters funnel
 * through getTelephonyInfo and getWifiInfo, which switch on private enums, and the memory getters
 * share getMemInfoValue. The context comes from AppInitializer, so it must hold one before the
 * context-using getters run.
 */
package mobi.oneway.sdk.common.device;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.oneway.sdk.common.AppInitializer;
import mobi.oneway.sdk.common.helper.Logger;
import mobi.oneway.sdk.common.util.FileUtils;

public class SdkFlags extends ContextBase {

    /**
     * When true, getImei and getUniqueDeviceId return values built from a fresh random UUID
     * instead of real identifiers, so they differ on every call.
     */
    public static boolean useRandomId = false;

    /**
     * Debug mode: the SDK's log writes its debug and info lines.
     */
    public static boolean debugMode = false;

    public static final String cpuInfoPath = "/proc/cpuinfo";

    private static final String versionPath = "/proc/version";

    private static final String memInfoPath = "/proc/meminfo";

    public static final String catBinaryPath = "/system/bin/cat";

    /**
     * Case-insensitive field prefixes; getMemInfoValue appends the colon and number group to build
     * the full pattern, and memTotalPattern also selects the fallback line.
     */
    private static final String memTotalPattern = "(?i)MemTotal";

    private static final String memFreePattern = "(?i)MemFree";

    public static int getScreenBrightness() {
        ContentResolver resolver = AppInitializer.getContext().getContentResolver();
        // Returns the brightness setting, or -1 when the setting is absent.
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    public static float getBatteryLevel() {
        Intent intent = getBatteryIntent();
        if (intent == null) {
            // A null sticky battery intent gives -1.
            return -1;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // The result is a fraction, not a percentage: level 45 with scale 100 gives 0.45.
        return (float) level / (float) scale;
    }

    public static int getBatteryStatus() {
        Intent intent = getBatteryIntent();
        if (intent == null) {
            return -1;
        }

        // Returns the BatteryManager status constant, or -1 when the extra is missing.
        return intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    }

    public static long getTotalMemory() {
        // Value in the units /proc/meminfo prints (kB), or -1 when it can't be read.
        return getMemInfoValue(memTotalPattern);
    }

    public static long getFreeMemory() {
        return getMemInfoValue(memFreePattern);
    }

    public static long getAvailableMemory() {
        ActivityManager activityManager = getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return -1;
        }
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(outInfo);
        // availMem is in bytes, unlike the kB values of getTotalMemory and getFreeMemory; -1 means
        // no ActivityManager.
        return outInfo.availMem;
    }

    public static boolean isRooted() {
        // True when FileUtils.hasBinary reports an "su" binary.
        return FileUtils.hasBinary("su");
    }

    public static String getClipboardText() {
        // An empty clipboard or a first item without text gives "".
        ClipData clip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    public static boolean isDevelopmentSettingsEnabled() {
        // Above API 16 the Global key name is read, otherwise the Secure one; any value above 0
        // counts as enabled, and a missing setting defaults to 0.
        if (android.os.Build.VERSION.SDK_INT > 16) {
            return Settings.Secure.getInt(
                    getContext().getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0;
        } else {
            return Settings.Secure.getInt(
                    getContext().getContentResolver(),
                    Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0;
        }
    }

    public static boolean isKeyguardSecure() {
        // API 16 and up use KeyguardManager; older releases fall back to the reflective
        // LockPatternUtils check.
        if (Build.VERSION.SDK_INT >= 16) {
            KeyguardManager keyguardManager = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
            return keyguardManager.isKeyguardSecure();
        }
        return isLockPatternSecure();
    }

    public static Float getFontScale() {
        // 0.0 signals that the configuration could not be read.
        Float fontScale = 0.0f;
        try {
            fontScale = AppInitializer.getContext().getResources().getConfiguration().fontScale;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fontScale;
    }

    static boolean isLockPatternSecure() {
        // Builds the hidden LockPatternUtils with the current context and calls isSecure by
        // reflection; any failure along the way, such as a missing class or method, leaves false.
        boolean isSecure = false;
        try {
            Class<?> lpu = Class.forName("com.android.internal.widget.LockPatternUtils");
            Constructor<?> lpuc = lpu.getConstructor(Context.class);
            Object lpuInstance = lpuc.newInstance(getContext());
            Method isSecurem = lpu.getMethod("isSecure");
            isSecure = (Boolean) isSecurem.invoke(lpuInstance);
        } catch (Exception e) {

        }
        return isSecure;
    }

    private enum TelephonyField {
        IMSI,
        IMEI,
        simSerialNumber,
        networkType,
        networkOperator,
        networkOperatorName,
        simOperator,
        simOperatorName,
        simState
    }

    private static boolean hasPhonePermission() {
        // Returns true unconditionally, so the IMSI, SIM serial and getSerial branches it guards
        // always run.
        return true;
    }

    private static Intent getBatteryIntent() {
        Context ctx = AppInitializer.getContext();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns its
        // last intent without keeping a registration, so nothing needs unregistering.
        return ctx.registerReceiver(null, intentFilter);
    }

    public static int getStreamVolume(int streamVolume) {
        // -2 marks a missing AudioManager, apart from the zero-or-more volumes the platform
        // returns.
        int volume = -2;
        AudioManager audioManager = getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            volume = audioManager.getStreamVolume(streamVolume);
        }
        return volume;
    }

    public static String getDeviceId() {
        String imei = getImei();
        // Falls back to IdUtils.getId when the IMEI is null or empty; with useRandomId set the
        // IMEI path already yields a random value.
        return TextUtils.isEmpty(imei) ? IdUtils.getId(getContext()) : imei;
    }

    @SuppressLint("HardwareIds")
    private static String getTelephonyInfo(TelephonyField tid) {
        // Starts as "" so a failure before any assignment returns ""; platform getters that return
        // null pass their null through.
        String result = "";
        try {
            TelephonyManager telephonyManager = getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return "";
            }

            switch (tid) {
                case IMSI:
                    if (hasPhonePermission()) {
                        result = telephonyManager.getSubscriberId();
                    }
                    break;

                case IMEI:
                    // API 26 added a public getImei; before that the method is looked up on the
                    // manager's runtime class by reflection and made accessible, and any exception
                    // from either path is caught below.
                    if (Build.VERSION.SDK_INT >= 26) {
                        result = TextUtils.isEmpty(telephonyManager.getImei()) ? "" : telephonyManager.getImei();
                    } else {
                        Class<?> tml = telephonyManager.getClass();
                        Method method = tml.getDeclaredMethod("getImei");
                        method.setAccessible(true);
                        result = (String) method.invoke(telephonyManager);
                    }
                    break;

                case simSerialNumber:
                    if (hasPhonePermission()) {
                        result = telephonyManager.getSimSerialNumber();
                    }
                    break;

                case networkType:
                    // Integer results are turned into strings here and parsed back by
                    // getNetworkType and getSimState.
                    result = telephonyManager.getNetworkType() + "";
                    break;

                case networkOperator:
                    result = telephonyManager.getNetworkOperator();
                    break;

                case networkOperatorName:
                    result = telephonyManager.getNetworkOperatorName();
                    break;

                case simState:
                    result = telephonyManager.getSimState() + "";
                    break;

                case simOperator:
                    result = telephonyManager.getSimOperator();
                    break;

                case simOperatorName:
                    result = telephonyManager.getSimOperatorName();
                    break;
            }
        } catch (Throwable ex) {
            // Every Throwable, including a SecurityException for a missing permission or a
            // reflection error, is logged and leaves result at its last value.
            Logger.log("exception on getting " + tid + ": " + ex);
        }
        return result;
    }

    private static String getWifiInfo(WifiField tid) {
        // Uses the application context for WifiManager; no manager or no connection info gives "".
        WifiManager wifiManager = (WifiManager) AppInitializer.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return "";
        }

        switch (tid) {
            case BSSID:
                return wifiInfo.getBSSID();
            case SSID:
                // Only the SSID is unquoted; BSSID and MAC are returned as the platform gives
                // them.
                return stripQuotes(wifiInfo.getSSID());
            case MAC:
                return wifiInfo.getMacAddress();
            default:
                return "";

        }
    }

    private static String stripQuotes(String s) {
        // null becomes ""; a value wrapped in double quotes loses them, so "\"HomeNet\"" becomes
        // "HomeNet", and anything else is unchanged.
        s = s == null ? "" : s;
        if (s.startsWith("\"") && s.endsWith("\"")) {
            s = s.substring(1, s.length() - 1);
        }
        return s;
    }

    public static boolean isTablet(Context c) {
        if (c == null) {
            return false;
        } else {
            // Masks the size bits of screenLayout and compares them, so both large and xlarge
            // layouts count as tablets; a null context gives false.
            return (c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
    }

    public static boolean setClipboardText(String text) {
        ClipboardManager cb = getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and replaces any current primary clip; the method returns true
        // whenever no exception is thrown.
        ClipData clip = ClipData.newPlainText(null, text);
        cb.setPrimaryClip(clip);
        return true;
    }

    @SuppressLint("HardwareIds")
    public static String getSerialNumber() {
        String serialNumber = "";
        // Build.SERIAL is used unless it equals "unknown"; then API 26 and up call
        // Build.getSerial, and any error or an older release leaves "".
        if ("unknown".equals(Build.SERIAL)) {
            try {
                serialNumber = Build.VERSION.SDK_INT >= 26 && hasPhonePermission() ? Build.getSerial() : "";
            } catch (Throwable e) {
            }
        } else {
            serialNumber = Build.SERIAL;
        }
        return serialNumber;
    }

    private static long getMemInfoValue(String field) {
        // For MemTotal the pattern becomes "(?i)MemTotal:\s+(\d+)", so the line "MemTotal: 3879336
        // kB" yields 3879336.
        String pattern = field + ":\\s+(\\d+)";
        long result = -1;
        try {
            String meminfo = FileUtils.readFile(memInfoPath);

            String res = RegexUtils.findGroup(meminfo, pattern, 1);
            if (!TextUtils.isEmpty(res)) {
                result = Long.parseLong(res);
            } else {
                // Fall back to the number on the first (MemTotal) or second line
                String line = RegexUtils.findGroup(StringUtils.getLine(meminfo, memTotalPattern.equals(field) ? 0 : 1), "\\d+", 0);
                if (!TextUtils.isEmpty(line)) {
                    result = Long.parseLong(line);
                }
            }
        } catch (Throwable e) {
            // Any read or parse failure is logged and leaves -1.
            Logger.error("getMemoryInfo " + field + " error: " + e.getMessage());
        }
        return result;
    }

    @SuppressLint("HardwareIds")
    public static String getBuildInfo() {
        // Each Build field is turned into a "LABEL:value" string and handed to
        // StringUtils.joinWrapped with "[", "]" and "," as its arguments; labels stay exactly as
        // written.
        return StringUtils.joinWrapped("[", "]", ",",
                new Object[]{"Modal:" + Build.MODEL, "BOARD:" + Build.BOARD, "BOOTLOADER:" + Build.BOOTLOADER,
                "BRAND:" + Build.BRAND, "CPU_ABI:" + Build.CPU_ABI, "CPU_ABI2:\t" + Build.CPU_ABI2,
                "DEVICE:" + Build.DEVICE, "DISPLAY:" + Build.DISPLAY, "FINGERPRINT:" + Build.FINGERPRINT,
                "HARDWARE:" + Build.HARDWARE, "HOST:" + Build.HOST, "ID:" + Build.ID,
                "MANUFACTURER:" + Build.MANUFACTURER, "MODEL:" + Build.MODEL, "PRODUCT:" + Build.PRODUCT,
                "RADIO:" + Build.RADIO, "SERIAL:" + Build.SERIAL, "TYPE:" + Build.TYPE});
    }

    public static String getNetworkOperator() {
        return getTelephonyInfo(TelephonyField.networkOperator);
    }

    public static String getNetworkOperatorName() {
        return getTelephonyInfo(TelephonyField.networkOperatorName);
    }

    public static String getSimOperatorName() {
        return getTelephonyInfo(TelephonyField.simOperatorName);
    }

    public static String getSimOperator() {
        return getTelephonyInfo(TelephonyField.simOperator);
    }

    public static String getImsi() {
        return getTelephonyInfo(TelephonyField.IMSI);
    }

    public static String getSimSerialNumber() {
        return getTelephonyInfo(TelephonyField.simSerialNumber);
    }

    public static int getNetworkType() {
        String netType = getTelephonyInfo(TelephonyField.networkType);
        // An empty telephony result, as when no TelephonyManager exists, gives -1; otherwise the
        // string built from getNetworkType is parsed back to an int.
        return TextUtils.isEmpty(netType) ? -1 : Integer.valueOf(netType);

    }

    public static int getSimState() {
        String simState = getTelephonyInfo(TelephonyField.simState);
        return TextUtils.isEmpty(simState) ? -1 : Integer.valueOf(simState);
    }

    /**
     * Returns the IMEI, or a random 16-character id when useRandomId is set.
     */
    public static String getImei() {
        // The random form drops the dashes of a 36-character UUID and keeps its first 16 hex
        // digits: "123e4567-e89b-12d3-a456-426614174000" gives "123e4567e89b12d3".
        return useRandomId ? generateUuid().replace("-", "").substring(0,16) : getTelephonyInfo(TelephonyField.IMEI);
    }

    public static String getDeviceHash() {
        return DeviceIdUtils.getId(getContext());
    }

    public static String getWifiBssid() {
        return getWifiInfo(WifiField.BSSID);
    }

    private enum WifiField {
        MAC,
        SSID,
        BSSID
    }

    public static String getWifiSsid() {
        return getWifiInfo(WifiField.SSID);
    }

    public static String getAndroidId() {
        String androidId = null;
        try {
            // Returns null when the setting lookup throws.
            androidId = Settings.Secure.getString(
                    AppInitializer.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    public static String getUniqueDeviceId() {
        // With useRandomId the full dashed UUID is returned, unlike the 16-character form getImei
        // uses; otherwise IdProvider.getId decides.
        return useRandomId ? generateUuid() : IdProvider.getId();
    }

    public static boolean hasBluetooth() {
        boolean hasBluetooth = false;
        try {
            // No default adapter or any exception gives false.
            hasBluetooth = BluetoothAdapter.getDefaultAdapter() != null;
        } catch (Exception e) {
        }
        return hasBluetooth;
    }

    public static String getSensorTypes() {
        SensorManager sensorManager = getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return "";
        }
        List<Integer> sensorTypes = new ArrayList<>();
        // Sensor type ints are collected and sorted ascending, so types 4, 1, 2 become 1, 2, 4
        // whatever the list order, then passed to StringUtils.join with "_"; no SensorManager
        // gives "".
        for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
            sensorTypes.add(sensor.getType());
        }
        Collections.sort(sensorTypes);
        return StringUtils.join("_", sensorTypes);
    }

    public static String getBasebandVersion() {
        String result = "";
        try {
            Class<?> bclass = Class.forName("android.os.SystemProperties");
            // SystemProperties is reached by reflection; its get is static. "no message" comes back
            // when the property is unset, and "" on any failure.
            Method method = bclass.getMethod("get", String.class, String.class);
            result = (String) method.invoke(null, "gsm.version.baseband", "no message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getKernelVersion() {
        String kernelVersion = "";
        try {
            String pfv = FileUtils.readFile(versionPath);
            // The lazy group ends at the first whitespace, so "Linux version 4.14.117-perf (gcc
            // ...)" yields "4.14.117-perf"; errors are logged and give "".
            kernelVersion = RegexUtils.findGroup(pfv, "Linux version\\s+(.+?)\\s", 1);
        } catch (Exception e) {
            Logger.warn("Failed to get linux version: " + e);
        }
        return kernelVersion;
    }

    private static String defaultUa = "Mozilla/5.0 (Linux; Android 5.0; SM-G900P Build/LRX21T) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/66.0.3359.181 Mobile Safari/537.36 OneWaySDK";

    public static String getUserAgent() {
        // The http.agent system property wins; when it is null or empty the fixed defaultUa string
        // is returned instead.
        String ua = System.getProperty("http.agent");
        return TextUtils.isEmpty(ua) ? defaultUa : ua;
    }

    public static String generateUuid() {
        return java.util.UUID.randomUUID().toString();
    }

    public static boolean isWiredHeadsetOn() {
        AudioManager am = getSystemService(Context.AUDIO_SERVICE);
        // false when there is no AudioManager.
        return am != null && am.isWiredHeadsetOn();
    }

    public static int getRingerMode() {
        AudioManager am = getSystemService(Context.AUDIO_SERVICE);
        // -2 marks a missing AudioManager; the platform's ringer modes are non-negative.
        int rm = -2;
        if (am != null) {
            rm = am.getRingerMode();
        }
        return rm;
    }
}
