/*
 * Stores the app id and derives a has-flag for each non-splash placement type from whether its id
 * was passed.
 */
package mobi.oneway.export.plugin;

/**
 * Holds the app id and which ad types the app has placements for.
 */
public class BaseAd {
    protected String appId;
    protected boolean hasRewardAd;
    protected boolean hasInterstitialAd;
    protected boolean hasInterstitialImageAd;
    protected boolean hasFeedAd;
    protected boolean hasInteractiveAd;

    public BaseAd(String appId, String splashId, String rewardId, String interstitialImageId,
                  String interstitialId, String interactiveId, String feedAdId) {
        this.appId = appId;
        // Only null clears a flag, so any non-null id, even an empty one, sets it.
        hasRewardAd = rewardId != null;
        hasInterstitialAd = interstitialId != null;
        hasInterstitialImageAd = interstitialImageId != null;
        hasFeedAd = feedAdId != null;
        hasInteractiveAd = interactiveId != null;
    }
}
