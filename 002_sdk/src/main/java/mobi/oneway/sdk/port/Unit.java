package mobi.oneway.sdk.port;

import mobi.oneway.sdk.activity.AdShowActivity;

/**
 * The ad screen the web app drives.
 */
public class Unit {
    private static AdShowActivity adShowActivity;
    private static volatile int currentActivityId = -1;

    public static void setAdShowActivity(AdShowActivity activity) {
        adShowActivity = activity;
    }

    /**
     * The id of the ad screen opened last.
     */
    public static int getCurrentAdShowActivityId() {
        return currentActivityId;
    }
}
