/*
 * Plain data holder with public fields and no logic, produced by ConfigParser from the server's
 * config text or its cached copy. TopFlowAdSdk.start copies mat, algorithm, feedImg, feedDeepLink
 * and reStartCount into AdSettings and the engine.
 */
package app.bean;

import java.util.List;

/**
 * The app's ad configuration as the engine's server sends it.
 */
public class AdConfig {
    public String appId;
    public String appKey;
    public String appName;
    public String packageName;
    public String sha1;
    public String channelId;
    public String channelName;
    public String channelKey;
    public String privacyUrl;
    public String userAgreementUrl;

    public boolean logEnabled;
    public boolean testMode;
    /**
     * Switches event beacons on; copied to AdSettings.eventEnabled.
     */
    public boolean mat;
    public boolean openFull;
    public boolean openInterstitial;
    public boolean openBanner;
    public boolean openFeed;
    public boolean openVideo;
    public boolean openDraw;

    public boolean um;
    public String umengKey;
    public boolean mob;
    public String mobKey;
    public String mobSecret;

    public String feedImg;
    public String feedDeepLink;
    public String linkCopy;
    public boolean openLinkCopy;

    /**
     * Platform selection strategy; copied to AdSettings.strategyType.
     */
    public int algorithm;
    /**
     * Tries per ad request. TopFlowAdSdk.start raises any value below 1 to 1.
     */
    public int reStartCount;
    public int bannerInterval;
    public int feedInterval;
    public int splashInterval;
    public int drawInterval;

    /**
     * Platform ids in the order the server lists them.
     */
    public List<Integer> platformIds;
    public List<AdInitParams> platformParams;

    /**
     * One platform's account and its placement ids per ad format.
     */
    public static class AdInitParams {
        public int tag;
        public String appId;
        public String appKey;
        public int weight;
        /**
         * Placement ids come as lists per format, so one platform account can hold several for the
         * same format.
         */
        public List<String> fullIds;
        public List<String> feedIds;
        public List<String> interstitialIds;
        public List<String> interstitialFullIds;
        public List<String> drawIds;
        public List<String> videoIds;
        public List<String> bannerIds;
        public List<String> contentIds;
    }
}
