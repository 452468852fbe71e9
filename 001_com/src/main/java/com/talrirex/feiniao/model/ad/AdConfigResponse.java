package com.talrirex.feiniao.model.ad;

import java.util.List;

/**
 * A splash (full-screen) ad as AdResponseParser.parseAdResponse stores it.
 */
public class AdConfigResponse {
    public AdConfig config;

    public static class AdConfig {
        public AdConfigExtra extra;
        public List<String> pictureUrls;
        /**
         * A float here, while the reward video's countdownTime is an int.
         */
        public float countdownTime;
        public int actionType;
        public String h5Url;
        public int isOpenDpH5;
        public String deepLink;
        public String flyerLogo;
        /**
         * Matches AdTrackingState's type, uuid and countdownTime fields.
         */
        public int type;
        public String uuid;

        /**
         * The app a download ad offers.
         */
        public static class AdConfigExtra {
            public String appName;
            public String packageName;
        }
    }
}
