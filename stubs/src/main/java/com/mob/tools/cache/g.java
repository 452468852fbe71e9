package com.mob.tools.cache;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the Mob tools' device facts.
 */
public class g {
    private final Context context;

    private g(Context context) {
        this.context = context;
    }

    public static g w0(Context context) {
        return new g(context);
    }

    /**
     * The maker.
     */
    public String N() {
        return Build.MANUFACTURER;
    }

    /**
     * The model.
     */
    public String J0() {
        return Build.MODEL;
    }

    /**
     * The OS name.
     */
    public String O0() {
        return "Android";
    }

    /**
     * The OS version.
     */
    public String N0() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The mobile carrier's name, "" without one.
     */
    public String T() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrier = telephony == null ? null : telephony.getNetworkOperatorName();
        return carrier == null ? "" : carrier;
    }

    /**
     * The app's package name.
     */
    public String Q0() {
        return context.getPackageName();
    }

    /**
     * The app's name.
     */
    public String B() {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public Object j1(String serviceName) {
        return context.getSystemService(serviceName);
    }
}
