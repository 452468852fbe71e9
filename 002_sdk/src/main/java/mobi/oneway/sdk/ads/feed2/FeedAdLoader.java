/*
 * Entry point for loading feed ads. When the SDK is not configured, it reports NOT_CONFIGURED to
 * the listener straight away on the calling thread. Otherwise it queues an init task and then a
 * fetcher for the same placement on SdkExecutor.
 */
package mobi.oneway.sdk.ads.feed2;

import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.sdk.ads.InitAdTask;
import mobi.oneway.sdk.ads.SdkExecutor;
import mobi.oneway.sdk.ads.SdkFacade;

public class FeedAdLoader {

    public static void loadFeedAd(String placementId, OWFeedAdListener adListener, Integer index) {
        if (!SdkFacade.checkConfigured()) {
            if (adListener != null) {
                adListener.onError(OnewaySdkError.NOT_CONFIGURED, "The OnewaySdk has not been configured.");
            }
        } else {
            SdkExecutor.execute(new InitAdTask(AdType.feed, placementId, index));
            // The index reaches only the init task. The fetcher is queued second and waits on the
            // placement's latch before it asks the web view for anything.
            SdkExecutor.execute(new FeedAdFetcher(adListener, placementId));
        }
    }
}
