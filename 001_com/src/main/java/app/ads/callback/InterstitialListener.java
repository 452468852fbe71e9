/*
 * Interstitial callbacks add onShow, which carries a code and a TtBannerAdHolder.
 */
package app.ads.callback;

import com.garbefen.topflowengine.ad.TtBannerAdHolder;

public interface InterstitialListener extends AdListener {

    void onShow(int code, TtBannerAdHolder ttBannerAdHolder);
}
