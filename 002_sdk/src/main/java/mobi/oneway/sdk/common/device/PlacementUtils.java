/*
 * Queries the PackageManager of the context held by ContextBase about this app and other installed
 * packages, and can also end the process. Lookups by package name go through getPackageInfo, which
 * turns a missing PackageManager or an unknown package into null; callers map that null to their
 * own default: 0 for numbers, "" for getPackageVersionName and null for getAppVersionName. The two
 * listing methods both walk getInstalledPackages(0), one building a list of maps and the other a
 * comma-separated string of non-system package names.
 */
package mobi.oneway.sdk.common.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlacementUtils extends ContextBase {

    /**
     * 获取应用的targetSdkVersion
     **/
    public static int getTargetSdkVersion(Context context) {
        // The context argument only supplies the package name; the lookup itself uses
        // getContext()'s PackageManager. Returns 0 when the package info or its applicationInfo is
        // absent.
        int re = 0;
        PackageInfo pkg = getPackageInfo(context.getPackageName(), 0);
        if (pkg != null && pkg.applicationInfo != null) {
            re = pkg.applicationInfo.targetSdkVersion;
        }
        return re;
    }

    /**
     * Flags pass straight to PackageManager.getPackageInfo; NameNotFoundException is swallowed so
     * an unknown package yields null rather than an exception.
     */
    private static PackageInfo getPackageInfo(String packageName, int flags) {
        PackageInfo pkg = null;
        if (getContext().getPackageManager() != null) {
            try {
                pkg = getContext().getPackageManager().getPackageInfo(packageName, flags);
            } catch (PackageManager.NameNotFoundException ex) {
            }
        }
        return pkg;
    }

    public static String getAppVersionName() {
        PackageInfo pkg = getPackageInfo(getContext().getPackageName(), 0);
        // Unlike getPackageVersionName, this returns null rather than "" when the info is missing.
        String re = null;
        if (pkg != null) {
            re = pkg.versionName;
        }
        return re;
    }

    /**
     * Returns the list of all installed packages.
     *
     */
    public static List<Map<String, Object>> getInstalledPackages(final boolean md5) {
        // Each row always holds "name", holds "time" only when firstInstallTime is positive, and
        // holds "installer" only when the installer name is non-empty, so consumers must treat the
        // last two keys as optional.
        List<Map<String, Object>> packageInfoList = new ArrayList<>();
        PackageManager pm = getContext().getPackageManager();
        if (pm != null) {
            List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
            for (final PackageInfo packageInfo : packageInfos) {
                Map<String, Object> row = new HashMap<>();
                try {
                    // With md5 set the name is replaced by HashUtils.md5 of it; if hashing throws,
                    // the plain package name is stored instead so no row is left without a name.
                    row.put("name", md5 ? HashUtils.md5(packageInfo.packageName) : packageInfo.packageName);
                } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
                    row.put("name", packageInfo.packageName);
                }
                if (packageInfo.firstInstallTime > 0) {
                    row.put("time", packageInfo.firstInstallTime);
                }

                final String packageInstaller = pm.getInstallerPackageName(packageInfo.packageName);
                if (packageInstaller != null && !packageInstaller.isEmpty()) {
                    row.put("installer", packageInstaller);
                }

                packageInfoList.add(row);
            }
        }
        return packageInfoList;
    }



    /**
     * 退出进程
     *
     * @param exitCode the exit code
     */
    public static void exitProcess(int exitCode) {
        // killProcess on the own pid ends the process, so System.exit and its code take effect
        // only if that call returns.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(exitCode);
    }

    /**
     * 判断包是否已安装
     *
     */
    public static boolean isPackageInstalled(String packageName) {
        PackageManager pm = getContext().getPackageManager();
        boolean installed = false;
        if (pm != null) {
            try {
                // Queried directly rather than via getPackageInfo; NameNotFoundException leaves
                // installed false, as does a null PackageManager.
                installed = pm.getPackageInfo(packageName, 0) != null;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return installed;
    }

    public static String getPackageName() {
        // Returns "" instead of throwing when no context has been registered.
        return getContext() == null ? "" : getContext().getPackageName();
    }

    public static String getPackageVersionName(final String pkg) {
        PackageInfo pkgInfo = getPackageInfo(pkg, 0);
        return pkgInfo != null ? pkgInfo.versionName : "";
    }

    public static int getVersionCode(final String pkg) {
        PackageInfo pkgInfo = getPackageInfo(pkg, 0);
        return pkgInfo != null ? pkgInfo.versionCode : 0;
    }


    public static String getAppLabel() {
        String re = null;
        if (getContext() != null) {
            // The result stays null when there is no context or the label is null.
            final CharSequence lbl = getContext().getPackageManager().getApplicationLabel(getContext().getApplicationInfo());
            if (lbl != null) {
                re = lbl.toString();
            }
        }
        return re;
    }

    public static String getUserAppPackages() {
        StringBuilder packageNames = new StringBuilder();
        PackageManager pm = getContext().getPackageManager();
        if (pm != null) {
            List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
            for (PackageInfo packageInfo : packageInfos) {
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    packageNames.append(packageInfo.packageName).append(",");
                }
            }
        }
        // Every name is followed by a comma, so the last character is cut: "a,b," becomes "a,b";
        // with no user packages the result is "".
        return packageNames.length() > 0 ? packageNames.substring(0, packageNames.length() - 1) : "";
    }
}
