package com.talrirex.feiniao.model.ad;

import java.util.List;

/**
 * A splash (full-screen) ad as AdResponseParser.parseAdResponse stores it.
 */
public class AdConfigResponse {
    public AdConfig config;

    public static class AdConfig {
        public AdConfigExtra extra;
        public List<String> tags;
        public float ratio;
        public int timeout;
        public String subtitle;
        public int showCount;
        public String title;
        public String url;
        public int type;
        public String appId;

        /**
         * The app a download ad offers.
         */
        public static class AdConfigExtra {
            public String appName;
            public String packageName;
        }
    }
}
