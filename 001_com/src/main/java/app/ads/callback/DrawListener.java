/*
 * Draw callbacks add onShow, which carries a code and an InterstitialAdHolder.
 */
package app.ads.callback;

import com.garbefen.topflowengine.ad.InterstitialAdHolder;

public interface DrawListener extends AdListener {

    void onShow(int code, InterstitialAdHolder interstitialAdHolder);
}
