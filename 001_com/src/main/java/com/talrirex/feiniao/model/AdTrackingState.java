package com.talrirex.feiniao.model;

/**
 * The SDK's state: the app it runs for, whether init is done, which ad formats the server has
 * switched on, and the ad on screen (its container size, type, id and countdown).
 */
public class AdTrackingState {
    public static volatile String appKey;
    public static volatile boolean initialized;

    public static volatile boolean splashEnabled;
    public static volatile boolean rewardEnabled;
    public static volatile boolean flagH;
    public static volatile boolean flagI;
    public static volatile boolean flagJ;
    public static volatile boolean flagK;
    public static volatile boolean flagL;
    public static volatile boolean flagO;

    public static int width;
    public static int height;
    public static int type;
    public static String appId;
    public static float ratio;
}
