/*
 * Plain holder for one reward ad; material carries the offered app's details. RewardVideoLauncher
 * reads videoUrl and h5Url, and counts countdownTime or else videoTime.
 */
package com.talrirex.feiniao.model.ad;

/**
 * A reward video ad as AdResponseParser.parseRewardVideoResponse stores it.
 */
public class AdResponse {
    public AdData data;

    public static class AdData {
        public int isPlayClick;
        public int isAutoRouse;
        public AdMaterial material;
        /**
         * In seconds. A value of 0 or less makes RewardVideoLauncher count videoTime instead.
         */
        public int countdownTime;
        public String videoUrl;
        public int videoTime;
        public String videoPicture;
        public int actionType;
        public String h5Url;
        public int isOpenDpH5;
        public String deepLink;
        public String flyerLogo;
        public int type;
        public String uuid;

        public static class AdMaterial {
            public String appIcon;
            public String appName;
            public String appPackName;
            public String appBrief;
        }
    }
}
