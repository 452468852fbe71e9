package com.talrirex.feiniao.model;

/**
 * The SDK's state: the app it runs for, whether init is done, which ad formats the server has
 * switched on, and the ad on screen (its container size, type, id and countdown).
 */
public class AdTrackingState {
    /**
     * Volatile, so a value written on one thread is seen on every other.
     */
    public static volatile String appKey;
    public static volatile boolean initialized;

    public static volatile boolean splashEnabled;
    public static volatile boolean rewardEnabled;
    public static volatile boolean bannerEnabled;
    public static volatile boolean informationFlowEnabled;
    public static volatile boolean insideLogEnabled;
    public static volatile boolean uploadEventEnabled;
    public static volatile boolean logEnabled;
    public static volatile boolean tablePlaqueEnabled;

    /**
     * Not volatile, unlike the fields above. They hold one ad at a time, and storing another
     * overwrites them.
     */
    public static int width;
    public static int height;
    public static int type;
    public static String uuid;
    public static float countdownTime;
}
