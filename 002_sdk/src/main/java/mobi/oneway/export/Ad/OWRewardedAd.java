/*
 * Wraps one rewarded-video placement for the app. The constructor registers the activity,
 * listener, placement id and a freshly drawn identifier with the SDK's static rewarded-ad entry,
 * and loadAd and show then forward to that entry under the same placement id and identifier.
 */
package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.sdk.utils.IdGenerator;

/**
 * One rewarded-video placement of the app, over the static entry of that ad type.
 */
public class OWRewardedAd {
    private final String placementId;
    private final Integer identifierId = IdGenerator.nextId();

    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        this.placementId = placementId;
        mobi.oneway.sdk.ads.reward.OWRewardedAd.init(activity, placementId, listener, identifierId);
    }

    public void loadAd() {
        mobi.oneway.sdk.ads.reward.OWRewardedAd.load(placementId, identifierId);
    }

    public void show(Activity activity) {
        mobi.oneway.sdk.ads.reward.OWRewardedAd.show(activity, placementId, null, identifierId);
    }
}
