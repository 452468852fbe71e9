/*
 * Callbacks shared by every ad type: an error carrying AdError, plus close and click with an int
 * code.
 */
package app.ads.callback;

import com.garbefen.topflowengine.error.AdError;

public interface AdListener {

    void onError(AdError error);

    void onClose(int code);

    void onClick(int code);

}
