/*
 * Feed callbacks add onShow, which carries a code and a GdtNativeAdHolder.
 */
package app.ads.callback;

import com.garbefen.topflowengine.ad.GdtNativeAdHolder;

public interface FeedListener extends AdListener {

    void onShow(int code, GdtNativeAdHolder gdtNativeAdHolder);

}
