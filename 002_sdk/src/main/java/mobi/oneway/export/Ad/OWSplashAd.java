/*
 * Wraps one splash placement over the SDK's static splash entry. The constructor registers the
 * activity, listener, timeout and a freshly drawn identifier, and the load and show calls forward
 * the placement id and that same identifier.
 */
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.view.ViewGroup;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.sdk.utils.IdGenerator;

/**
 * One splash placement of the app: load first, then show into a container once ready.
 */
public class OWSplashAd {
    private final String placementId;
    private final Integer identifierId = IdGenerator.nextId();

    /**
     * timeoutMillis goes to the static splash entry unchanged; this class applies no limit of its
     * own.
     */
    public OWSplashAd(Activity activity, String placementId, OWSplashAdListener listener, long timeoutMillis) {
        this.placementId = placementId;
        mobi.oneway.sdk.ads.splash.OWSplashAd.initSplashAd(activity, placementId, listener, timeoutMillis, identifierId);
    }

    public void loadSplashAd() {
        mobi.oneway.sdk.ads.splash.OWSplashAd.loadSplashAdOnly(placementId, identifierId);
    }

    public void showSplashAd(ViewGroup container) {
        mobi.oneway.sdk.ads.splash.OWSplashAd.showSplashAdOnly(placementId, container, identifierId);
    }
}
