package mobi.oneway.sdk.views;

import android.content.Context;
import android.widget.FrameLayout;

import mobi.oneway.sdk.ads.splash2.SplashViewListener;
import mobi.oneway.sdk.common.util.ViewUtil;
import mobi.oneway.sdk.common.webview.OWebView;
import mobi.oneway.sdk.webview.WebViewManager;

/**
 * The splash's place in the app's container: it holds the web view, which draws the splash, and
 * watches it so that hiding or removing it ends the splash.
 */
public class SplashLayout extends FrameLayout {

    public SplashLayout(Context context) {
        super(context);
        WebViewManager manager = WebViewManager.getInstance();
        // Before the web app is loaded there is no manager, and the layout stays empty.
        if (manager != null) {
            OWebView webView = manager.getWebView();
            // addView rejects a view that still has a parent.
            ViewUtil.removeFromParent(webView);
            addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Replaces any listener the web view had, such as one set by another screen.
            webView.setViewListener(new SplashViewListener());
        }
    }
}
