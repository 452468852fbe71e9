/*
 * Entry point that forwards a feed ad load request to FeedAdLoader.
 */
package mobi.oneway.sdk.ads.feed;

import android.content.Context;

import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.sdk.ads.feed2.FeedAdLoader;

/**
 * 信息流广告入口类
 */
public class FeedAd {

    /**
     * @param context
     * @param placementId
     * @param listener
     * @param identifierId
     */
    public static void loadFeedAd(Context context, String placementId, OWFeedAdListener listener, Integer identifierId) {
        // Only the placement, listener and identifier are passed on; the context is not.
        FeedAdLoader.loadFeedAd(placementId, listener, identifierId);


    }
}
