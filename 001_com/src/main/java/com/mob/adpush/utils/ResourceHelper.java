package com.mob.adpush.utils;

import android.os.Build;

public class ResourceHelper {
    private static final ResourceHelper instance = new ResourceHelper();

    public static ResourceHelper getInstance() {
        return instance;
    }

    public static String getOsVersion() {
        // The user-visible release string, such as "13", not the API level.
        return Build.VERSION.RELEASE;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * The small icon of ad notifications: the app's icon, or the system's info icon for an app
     * without one.
     */
    public int getNotificationIcon() {
        int icon = com.mob.b_2.getContext().getApplicationInfo().icon;
        // An icon id of 0 means the app has none, and a notification needs a nonzero small icon.
        return icon != 0 ? icon : android.R.drawable.ic_dialog_info;
    }
}
