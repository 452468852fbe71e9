/*
 * Hosts the shared OWebView in the ad screen and turns the Back key into a step back in web
 * history. It reports to the listener whether a step back was possible.
 */
package mobi.oneway.sdk.views;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import mobi.oneway.sdk.common.util.ViewUtil;
import mobi.oneway.sdk.common.webview.BackStateListener;
import mobi.oneway.sdk.common.webview.OWebView;

/**
 * Shows the web app's interactive ad. Back goes back in the web view while it can; past its first
 * page the listener hears false.
 */
public class InteractiveView extends FrameLayout {
    private OWebView webView;
    private BackStateListener backStateListener;

    public InteractiveView(Context context) {
        super(context);
    }

    /**
     * A view may have only one parent, so the web view is taken from its current one first; here
     * it then fills this layout.
     */
    public void setWebView(OWebView webView, BackStateListener listener) {
        this.webView = webView;
        this.backStateListener = listener;
        ViewUtil.removeFromParent(webView);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_UP is handled, so one press acts once; the matching ACTION_DOWN still goes
        // to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && webView != null) {
            boolean canGoBack = webView.canGoBack();
            if (canGoBack) {
                webView.goBack();
            }
            if (backStateListener != null) {
                backStateListener.onBackStateChanged(canGoBack);
            }
            // The event is consumed even when no step back was possible, so it goes no further
            // while a web view is set.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The web view is only detached here, not destroyed; then the references are dropped and this
     * layout leaves its parent.
     */
    public void destroy() {
        ViewUtil.removeFromParent(webView);
        webView = null;
        backStateListener = null;
        ViewUtil.removeFromParent(this);
    }
}
