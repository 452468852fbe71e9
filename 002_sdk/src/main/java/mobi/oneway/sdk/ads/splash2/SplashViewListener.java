/*
 * Watches the splash web view and removes the splash when the view becomes invisible or detaches
 * from its window, unless the controller is already destroyed. In both cases it then unregisters
 * itself from the view.
 */
package mobi.oneway.sdk.ads.splash2;

import mobi.oneway.sdk.common.helper.Logger;
import mobi.oneway.sdk.common.util.ViewUtil;
import mobi.oneway.sdk.common.webview.OWebView;
import mobi.oneway.sdk.common.webview.WebViewListener;

public class SplashViewListener implements WebViewListener {
    @Override
    public void onAttached(OWebView webView) {
    }

    @Override
    public void onVisibilityChanged(OWebView webView) {
        Logger.debug("On SplashView visibility changed: isVisible=" + ViewUtil.isVisible(webView));
        // Changes that leave the view visible are ignored, so only a hide triggers removal.
        if (!ViewUtil.isVisible(webView)) {
            if (!SplashController.isDestroyed()) {
                SplashController.removeSplash();
            }
            // Clearing the listener means a later detach after a hide does not send a second
            // removal event.
            webView.setViewListener(null);
        }
    }

    @Override
    public void onDetached(OWebView webView) {
        Logger.log("On splashView detached from window.");
        if (!SplashController.isDestroyed()) {
            Logger.debug("On SplashView detached from window: isDestroyed = " + SplashController.isDestroyed());
            SplashController.removeSplash();
        }
        webView.setViewListener(null);
    }
}
