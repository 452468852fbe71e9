package com.talrirex.feiniao.model.ad;

/**
 * A reward video ad as AdResponseParser.parseRewardVideoResponse stores it.
 */
public class AdResponse {
    public AdData data;

    public static class AdData {
        public int width;
        public int height;
        public AdMaterial material;
        public int rewardRatio;
        public String adId;
        public int price;
        public String adTitle;
        public int adType;
        public String description;
        public int sortOrder;
        public String name;
        public String landingUrl;
        public int duration;
        public String token;

        public static class AdMaterial {
            public String imageUrl;
            public String videoUrl;
            public String iconUrl;
            public String coverUrl;
        }
    }
}
