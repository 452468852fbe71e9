package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.utils.IdGenerator;

/**
 * One image-interstitial placement of the app, over the static entry of that ad type.
 */
public class OWInterstitialImageAd {
    private final String placementId;
    /**
     * Each instance gets a fresh id, and every call passes it along with the placement id.
     */
    private final Integer identifierId = IdGenerator.nextId();

    public OWInterstitialImageAd(Activity activity, String placementId, OWInterstitialImageAdListener listener) {
        this.placementId = placementId;
        mobi.oneway.sdk.ads.interstitialImage.OWInterstitialImageAd.init(activity, placementId, listener, identifierId);
    }

    public void loadAd() {
        mobi.oneway.sdk.ads.interstitialImage.OWInterstitialImageAd.load(placementId, identifierId);
    }

    public void show(Activity activity) {
        // The listener is given only at construction; show passes null in its place.
        mobi.oneway.sdk.ads.interstitialImage.OWInterstitialImageAd.show(activity, placementId, null, identifierId);
    }

    /**
     * Unregisters the listener, so the placement's later events reach nobody.
     */
    public void destory() {
        // Null clears what is registered under this placement id and this instance's id only.
        PlacementRegistry.setObject(AdType.interstitialimage, placementId, null, identifierId);
    }
}
