package app.ads.engine.core;

import java.util.ArrayList;
import java.util.List;

import app.bean.AdConfig;

/**
 * The engine's runtime settings, kept as static fields: who the app is, the values of the server
 * config that the engine, its selection strategies and the adapters read, and each platform's
 * init flag.
 */
public class AdSettings {
    /**
     * Base URL of the engine's server. A setting, so that a run can point it at its own server.
     */
    public static String serverUrl = "http://ad.adplatform.example:8089";

    /**
     * appId and deviceId are set by TopFlowAdSdk.init before the config request is sent.
     */
    public static String appId;
    public static String appName;
    public static String appKey;
    public static String deviceId;
    public static String version;
    public static String channelId;
    public static String channelName;
    public static String channelKey;
    public static String privacyUrl;
    public static String userAgreementUrl;

    /**
     * Debug mode: the engine logs, and the platforms run with their own debug output.
     */
    public static boolean logEnabled;
    public static boolean testMode;
    /**
     * Whether ad events are reported to the server.
     */
    public static boolean eventEnabled;
    /**
     * Set once every configured platform has been set up.
     */
    public static boolean enabled;

    /**
     * How a platform is chosen for each ad: 0 weighted random, 1 round robin.
     */
    public static int strategyType;
    /**
     * The platforms the app shows ads from, in queue order.
     */
    public static List<Integer> platformIds = new ArrayList<>();
    /**
     * Each platform's account and placement ids, in the shape of AdConfig.AdInitParams.
     */
    public static List<AdConfig.AdInitParams> platformParams;
    /**
     * How many ads one feed or draw request asks for.
     */
    public static int adCount = 1;

    /**
     * The engine's own image feed: the image and the page a click opens.
     */
    public static String feedImageUrl;
    public static String linkUrl;

    public static int bannerInterval;
    public static int feedInterval;
    public static int splashInterval;
    public static int drawInterval;

    /**
     * Per-platform init flags. They stay false until that platform has been set up.
     */
    public static boolean csjInitialized;
    public static boolean gdtInitialized;
    public static boolean configured;
    public static boolean ready;
}
