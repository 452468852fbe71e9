/*
 * Picks one interstitial ad unit id for a platform entry. When a full-screen ad is requested and
 * the full-screen id list is non-empty, the id comes from that list.
 */
package app.config2;

import app.bean.AdConfig;

/**
 * desc  : 广告平台帮助类
 */
public class AdIdProvider {

    public static String pickIds(AdConfig.AdInitParams item, boolean fullAd) {
        // A null entry yields an empty string rather than an id.
        if (item == null) return "";
        String adId;
        if (fullAd) {
            //全屏
            if (item.interstitialFullIds == null || item.interstitialFullIds.size() == 0) {
                adId = AdUtils.pickRandom(item.interstitialIds);
            } else {
                adId = AdUtils.pickRandom(item.interstitialFullIds);
            }
        } else {
            adId = AdUtils.pickRandom(item.interstitialIds);
        }
        return adId;
    }

}
