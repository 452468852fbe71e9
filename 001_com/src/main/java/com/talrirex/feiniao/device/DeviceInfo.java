/*
 * Gathers a snapshot of device, network, screen, identity and installed-app data into one
 * process-wide object whose public fields callers read afterwards. getInstance returns the shared
 * object, and init(Context) must run first, because it stores the context that every private
 * reader uses and then fills nearly all fields in one pass. The installed-app scan runs
 * separately: getInstalledAppsJson walks the user-installed packages and returns them as JSON. As
 * a side effect, the scan also sets the host app's name and version and the market version name on
 * this object. Several readers turn missing data into empty strings instead of null.
 */
package com.talrirex.feiniao.device;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.talrirex.feiniao.model.AppInfoBean;
import com.talrirex.feiniao.util.AppUtils;
import com.talrirex.feiniao.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfo {

  /**
   * Holds the shared instance. It is volatile so that the double-checked lock in getInstance
   * publishes a fully built object to other threads.
   */
  private static volatile DeviceInfo instance;
  /**
   * Set only by init. Every reader, getLocalIp and getInstalledAppsJson dereference it, so calling
   * them before init throws NullPointerException.
   */
  private Context context;
  // App & SDK info
  public String packageName;
  public String language;
  /**
   * Set only when the installed-app scan meets the host package, as are appVersionCode and
   * appVersionName; init does not set them.
   */
  public String appName;
  public String userAgent;
  public long buildTime;
  public int sdkType;
  public String networkType;
  public int orientation;
  public String osRelease;
  public String osType;
  public int osSdkVersion;
  public String countryCode;
  /**
   * Filled only by readInstalledApps, when an installed package appears in marketPackages, so it
   * stays null until getInstalledAppsJson has run.
   */
  public String marketVersionName;

  // Network & Identity
  public String macAddress;
  public String hashedMacAddress;
  public String androidId;
  public String hashedAndroidId;
  public String deviceIdFallback;
  /**
   * Uses the same choice as deviceIdFallback: the IMEI when it is non-empty, otherwise the Android
   * ID.
   */
  public String deviceUniqueId;
  public String hashedDeviceId;
  public String wifiSsid;
  public String ipAddress;

  // Device & Hardware
  public int colorDepth;
  public String deviceModel;
  public String brand;
  public String serialNumber;
  public String simOperator;
  public String appVersionName;
  public int appVersionCode;
  public int platformType;
  public boolean rooted;
  public int batteryLevel;
  public int sessionFlag;
  public String screenSize; // 格式：短边x长边
  public int screenLongSide;
  public int screenLongSidePixels;
  public int screenShortSidePixels;

  public long timestamp;

  public double density;

  public String simSerialNumber;
  /**
   * When the scan finds one of these packages installed, its version name becomes
   * marketVersionName. If several are present, the last one the package manager returns wins.
   */
  private static final String[] marketPackages = {
    "com.xiaomi.market",
    "com.huawei.appmarket",
    "com.meizu.mstore",
    "com.oppo.market",
    "com.bbk.appstore",
    "com.sec.android.app.samsungapps",
    "com.lenovo.leos.appstore",
    "zte.com.market",
    "com.gionee.aora.market"
  };
  private DeviceInfo() {
  }

  /**
   * Writes the field as well as returning it, and a null setting becomes "". Any Throwable returns
   * "" while leaving the field as it was.
   */
  @SuppressLint("HardwareIds")
  private String readAndroidId() {
    try {
      ContentResolver contentResolver = context.getContentResolver();
      String androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);

      this.androidId = androidId != null ? androidId : "";
    } catch (Throwable e) {
      // ⚠️ 设备无法获取ANDROID_ID时返回空字符串
      return "";
    }

    return this.androidId;
  }

  private int readBatteryLevel() {
    BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);

    // 请求CAPACITY属性（0-100表示电量百分比）
    return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
  }

  private String readBrand() {
    String brand = Build.BRAND;
    if (brand == null) {
      brand = ""; // ⚠️ 防空指针
    }
    return brand;
  }

  private String readSimOperator() {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // The SIM-ready test sits inside both checks, so a CDMA phone whose SIM isn't ready also fails
    // the second check and ends at the empty string.
    if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA && tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
      return tm.getNetworkOperator(); // CDMA使用网络运营商
    } else if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
      return tm.getSimOperator();     // 其他使用SIM卡运营商
    } else {
      return ""; // SIM卡未就绪 → 返回空字符串
    }
  }

  private String readScreenSize() {
    // The short side comes first, so the value ignores rotation: a 1080 by 2340 panel gives
    // "1080x2340" in both portrait and landscape.
    return readScreenShortSide() + "x" + readScreenLongSide();
  }

  private double readDensity() {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    return dm.density;
  }

  //Math.max（长边）
  private int readScreenLongSide() {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    return Math.max(dm.widthPixels, dm.heightPixels);
  }

  private int readScreenShortSide() {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    return Math.min(dm.widthPixels, dm.heightPixels);
  }

  @SuppressLint("HardwareIds")
  private String readImei() {
    String imei = "";

    // From Android O on, the IMEI is not read at all and "" is returned, which makes init fall
    // back to the Android ID.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

      imei = tm.getDeviceId(); // 可能返回 null
    } else {
      imei = "";
    }
    return imei != null ? imei : "";
  }

  /**
   * 获取已安装的非系统应用
   */
  @SuppressLint("QueryPermissionsNeeded")
  private List<AppInfoBean> readInstalledApps() {
    PackageManager pm = context.getPackageManager();

    // 获取已安装应用

    List<PackageInfo> packages = pm.getInstalledPackages(0);
    List<AppInfoBean> list = new ArrayList<>();

    for (PackageInfo packageInfo : packages) {
      AppInfoBean app = new AppInfoBean();

      // 过滤系统应用（仅保留非系统应用）
      if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {

        // ID 包名（如 com.example.app）
        app.appPackageName = packageInfo.packageName;

        // Code 版本码（整数值）
        app.appVersionCode = packageInfo.versionCode;

        // Name 版本名称（显示版本）
        app.appVersionName = packageInfo.versionName;

        // 应用名称
        app.appName = packageInfo.applicationInfo
          .loadLabel(pm)
          .toString();

        //记录宿主的应用名称、版本号
        if (context.getPackageName().equals(app.appPackageName)) {
          appName = app.appName;
          appVersionCode = app.appVersionCode;
          appVersionName = app.appVersionName;
        }


        //记录市场版本名称
        if (Arrays.asList(marketPackages).contains(app.appPackageName)) {
          marketVersionName = app.appVersionName;
        }
        list.add(app);
      }
    }
    return list;
  }

  /**
   * 获取单例实例（DCL模式）
   */
  public static DeviceInfo getInstance() {
    if (instance == null) {
      synchronized (DeviceInfo.class) {
        if (instance == null) {
          instance = new DeviceInfo();
        }
      }
    }
    return instance;
  }

  private String readLocale() {
    Locale locale;
    // On API 24 and later, the first entry of the user's preferred locale list is used. The result
    // joins language and country, e.g. "zh-CN", and a locale with no country yields "zh-".
    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
      LocaleList localeList = LocaleList.getDefault();
      locale = localeList.get(0);
    } else {
      locale = Locale.getDefault();
    }

    return locale.getLanguage() + "-" + locale.getCountry();
  }

  private String readMacAddress() {
    try {
      // Only the interface named wlan0 is considered. Any other name, or a missing or empty
      // hardware address, moves on, and if no interface qualifies or enumeration throws, the
      // result is "".
      List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface nif : interfaces) {
        if (!"wlan0".equalsIgnoreCase(nif.getName())) {
          continue;
        }
        byte[] macBytes = nif.getHardwareAddress();
        if (macBytes == null || macBytes.length == 0) {
          continue;
        }
        StringBuilder macAddress = new StringBuilder();
        // Each byte becomes two hex digits with no separator, so a six-byte address yields a
        // 12-character string.
        for (byte b : macBytes) {
          macAddress.append(String.format("%02X", b));
        }
        return macAddress.toString().toUpperCase();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  private String readModel() {
    String model = Build.MODEL;
    if (model == null) {
      model = ""; // ⚠️ 防空指针
    }
    return model;
  }

  /**
   * 获取当前网络类型
   * '未知', 'wifi', '2g', '3g', '4g', '5g'
   */
  private String readNetworkType() {

    ConnectivityManager connectivityManager =
      (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

    // 无网络连接
    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
      return "未知";
    }

    // WiFi网络
    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
      return "wifi";
    }

    // 移动数据网络
    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
      String subName = activeNetworkInfo.getSubtypeName();
      int networkType = activeNetworkInfo.getSubtype();

      switch (networkType) {
        case TelephonyManager.NETWORK_TYPE_NR:  // 5G (NR)
          return "5g";

        case TelephonyManager.NETWORK_TYPE_LTE:  // 4G
          return "4g";

        // 3G 网络类型（WCDMA/TDSCDMA/CDMA2000）
        case TelephonyManager.NETWORK_TYPE_UMTS:
        case TelephonyManager.NETWORK_TYPE_HSDPA:
        case TelephonyManager.NETWORK_TYPE_HSUPA:
        case TelephonyManager.NETWORK_TYPE_HSPA:
        case TelephonyManager.NETWORK_TYPE_EVDO_0:
        case TelephonyManager.NETWORK_TYPE_EVDO_A:
        case TelephonyManager.NETWORK_TYPE_EVDO_B:
        case TelephonyManager.NETWORK_TYPE_EHRPD:
        case TelephonyManager.NETWORK_TYPE_HSPAP:
          return "3g";

        // 2G 网络类型（EDGE/GPRS/CDMA）
        case TelephonyManager.NETWORK_TYPE_EDGE:
        case TelephonyManager.NETWORK_TYPE_GPRS:
        case TelephonyManager.NETWORK_TYPE_CDMA:
        case TelephonyManager.NETWORK_TYPE_1xRTT:
        case TelephonyManager.NETWORK_TYPE_IDEN:
          return "2g";

        // 未知类型
        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
          return "未知";

        // Subtypes without a case, such as TD_SCDMA, are matched by name instead. For example, the
        // subtype name "TD-SCDMA" gives "3g", and any unmatched name gives 未知.
        default:
          // 通过子类型名称辅助判断
          if (subName.equalsIgnoreCase("GSM")) {
            return "2g";
          } else if (subName.equalsIgnoreCase("TD-SCDMA") ||
            subName.equalsIgnoreCase("WCDMA") ||
            subName.equalsIgnoreCase("CDMA2000")) {
            return "3g";
          }
          return "未知";
      }
    }
    return "未知";
  }

  /**
   * 获取设备横竖方向
   */
  private int readOrientation() {
    Configuration configuration = context.getResources().getConfiguration();
    return configuration.orientation;
  }

  /**
   * 获取当前连接的WiFi名称（SSID）
   *
   * @return 返回WiFi名称，无连接信息时返回空字符串
   */
  private String readWifiSsid() {
    //获取WifiManager
    WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    //获取WifiInfo
    WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
    String ssid = "";
    if (wifiInfo == null) {
      ssid = "";
    } else {
      // getSSID reports the name wrapped in double quotes when it is known.
      ssid = wifiInfo.getSSID();
    }
    // The placeholder "<unknown ssid>" triggers a fallback to the active network's extra info.
    // That value can be null, so this method can return null.
    if ("<unknown ssid>".equalsIgnoreCase(ssid)) {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      ssid = networkInfo == null ? "" : networkInfo.getExtraInfo();
    }
    return ssid;
  }

  /**
   * 获取设备序列号（SERIAL）
   *
   * @return 返回序列号字符串，为空时返回空字符串
   */
  @SuppressLint("HardwareIds")
  public static String getSerial() {
    // Reads the build constant directly and needs no context, so it works before init.
    String serial = Build.SERIAL;
    if (serial == null) {
      serial = ""; // 防空指针
    }
    return serial;
  }

  private String readUserAgent() {
    return WebSettings.getDefaultUserAgent(context);
  }

  /**
   * 检查指定文件是否可执行
   *
   * @param path 文件路径
   * @return 所有者执行位是否为's'或'x'
   */
  private boolean isSuFile(String path) {
    Process process = null;

    try {
      Runtime rt = Runtime.getRuntime();

      // 执行ls -l命令
      process = rt.exec("ls -l " + path);

      // 读取输出
      BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));

      // Only the first stdout line is read. When ls cannot list the path, its error goes to
      // stderr, readLine returns null and the result is false.
      String readLine = br.readLine();

      // 输出行至少4个字符
      if (readLine != null && readLine.length() >= 4) {
        // 第4个字符为所有者执行位（如"-rwsr-xr-x"）
        char flag = readLine.charAt(3);

        // 's'或'x'表示可执行
        if (flag == 's' || flag == 'x') {
          return true;
        }
      }

      return false;

    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // 确保释放进程资源
      if (process != null) {
        process.destroy();
      }
    }

    return false;
  }

  /**
   * 检查系统目录下是否存在可执行的su文件
   */
  private boolean checkRootBinaries() {
    // 检查 /system/bin/su
    if (new File("/system/bin/su").exists() && isSuFile("/system/bin/su")) {
      return true;
    }

    // 检查 /system/xbin/su
    if (new File("/system/xbin/su").exists() && isSuFile("/system/xbin/su")) {
      return true;
    }

    return false;
  }

  /**
   * 读取所有设备信息
   */
  public void init(Context context) {
    // The context must be stored before any reader runs, because each one pulls a system service
    // or resources from it.
    this.context = context;
    // Read first because deviceIdFallback, deviceUniqueId and hashedAndroidId all depend on it.
    this.androidId = readAndroidId();
    this.hashedAndroidId = AppUtils.Hasher.hash(this.androidId);
    this.brand = readBrand();
    this.sdkType = 1;
    this.countryCode = "CH";
    this.batteryLevel = readBatteryLevel();
    this.screenSize = readScreenSize();

    // May start up to two ls processes and waits on their output, so init blocks while they run.
    this.rooted = checkRootBinaries();

    String imei = readImei();
    // When there is no IMEI, as on Android O and later, the Android ID stands in.
    if (TextUtils.isEmpty(imei)) {
      this.deviceIdFallback = this.androidId;
    } else {
      this.deviceIdFallback = imei;
    }
    this.colorDepth = 32;
    this.sessionFlag = -1;
    // Writes simSerialNumber itself instead of returning a value.
    readSimSerial();
    this.simOperator = readSimOperator();
    this.ipAddress = getLocalIp();
    this.screenLongSide = 1;
    this.platformType = 1;
    this.language = readLocale();
    this.macAddress = readMacAddress();
    // Reads the field assigned just above, so these two lines must stay in this order.
    this.hashedMacAddress = AppUtils.Hasher.hash(macAddress);
    this.deviceModel = readModel();
    this.networkType = readNetworkType();
    this.osType = "Android";
    this.osSdkVersion = Build.VERSION.SDK_INT;
    this.osRelease = Build.VERSION.RELEASE;
    this.packageName = context.getPackageName();
    this.screenShortSidePixels = readScreenShortSide();
    this.screenLongSidePixels = readScreenLongSide();
    this.density = readDensity();
    this.serialNumber = getSerial();
    this.orientation = readOrientation();
    this.wifiSsid = readWifiSsid();
    this.buildTime = Build.TIME;
    this.timestamp = System.currentTimeMillis();
    // Returns the default user-agent string of the system WebView.
    this.userAgent = readUserAgent();

    if (TextUtils.isEmpty(imei)) {
      this.deviceUniqueId = this.androidId;
    } else {
      this.deviceUniqueId = imei;
    }
    this.hashedDeviceId = AppUtils.Hasher.hash(this.deviceUniqueId);
    if (TextUtils.isEmpty(imei)) {
      TextUtils.isEmpty(this.deviceIdFallback);
    }
  }

  @SuppressLint("HardwareIds")
  private void readSimSerial() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

      // Before Android O the SIM serial comes from the telephony service and may be null. From O
      // on, the field is set to "".
      this.simSerialNumber = tm.getSimSerialNumber();
    } else {
      this.simSerialNumber = "";
    }
  }

  /**
   * 获取已安装应用列表
   */
  public JSONArray getInstalledAppsJson() {
    // Runs the package scan, which also updates appName, appVersionCode, appVersionName and
    // marketVersionName on this object.
    List<AppInfoBean> list = readInstalledApps();
    JSONArray jsonArray = new JSONArray();
    // An empty scan is logged and yields an empty array, never null.
    if (list.size() > 0) {
      try {
        // Builds one object with four keys per user-installed app. An exception mid-loop stops the
        // loop but keeps the objects already added, so a partial array can be returned.
        for (int i = 0; i < list.size(); i++) {
          AppInfoBean appInfo = list.get(i);
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("appName", appInfo.appName);  // 应用名称
          // Three specific app labels are logged when seen. This does not change the output.
          if (appInfo.appName.equals("淘宝")) {
            Logger.logError("安装了淘宝");
          } else if (appInfo.appName.equals("京东")) {
            Logger.logError("安装了京东");
          } else if (appInfo.appName.equals("支付宝")) {
            Logger.logError("安装了支付宝");
          }
          jsonObject.put("appPackageName", appInfo.appPackageName);  // 包名
          jsonObject.put("appVersionName", appInfo.appVersionName);  // 版本号
          jsonObject.put("appVersionCode", appInfo.appVersionCode);
          jsonArray.put(jsonObject);
        }
      } catch (Exception e) {
        Logger.logError("app list error:" + e);
      }

    } else {
      Logger.logError("app list null");
    }
    return jsonArray;
  }

  /**
   * 获取本地IP地址
   */
  public String getLocalIp() {
    ConnectivityManager connectivityManager =
      (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

    // 无网络连接或类型不匹配时返回空字符串
    if (activeNetworkInfo == null ||
      !activeNetworkInfo.isConnected() ||
      (activeNetworkInfo.getType() != ConnectivityManager.TYPE_MOBILE
        && activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI)) {
      return "";
    }

    try {
      Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
      InetAddress inetAddress;
      NetworkInterface networkInterface;

      // 遍历所有网络接口
      while (enumeration.hasMoreElements()) {
        networkInterface = enumeration.nextElement();
        Enumeration<InetAddress> ipEnum = networkInterface.getInetAddresses();

        // 遍历接口下的所有IP地址
        while (ipEnum.hasMoreElements()) {
          inetAddress = ipEnum.nextElement();

          // 排除环回地址和IPv6地址
          if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
            return inetAddress.getHostAddress();
          }
        }
      }
    } catch (SocketException e) {
      e.printStackTrace();
    }
    return "";
  }
}
