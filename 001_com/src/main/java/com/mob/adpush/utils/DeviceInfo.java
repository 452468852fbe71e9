package com.mob.adpush.utils;

import android.content.res.Configuration;

public class DeviceInfo {

    /**
     * True when the app runs in night mode.
     */
    public static boolean isDarkTheme() {
        int mode = com.mob.b_2.getContext().getResources().getConfiguration().uiMode;
        // Only the night bits count, so UI_MODE_NIGHT_UNDEFINED reads as not dark.
        return (mode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
