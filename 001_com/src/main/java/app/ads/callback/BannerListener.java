/*
 * Banner callbacks add onShow, which carries a code and a TtNativeAdHolder.
 */
package app.ads.callback;

import com.garbefen.topflowengine.ad.TtNativeAdHolder;

public interface BannerListener extends AdListener {

    void onShow(int code, TtNativeAdHolder ttNativeAdHolder);

}
