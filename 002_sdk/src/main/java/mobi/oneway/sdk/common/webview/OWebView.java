package mobi.oneway.sdk.common.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/**
 * The web view that runs the web app; it tells its listener when it is attached, shown or hidden,
 * and detached.
 */
public class OWebView extends WebView {
    /**
     * Only one listener is kept; setting another replaces it, and null stops the callbacks.
     */
    private WebViewListener viewListener;

    public OWebView(Context context) {
        super(context);
    }

    public void setViewListener(WebViewListener listener) {
        viewListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        // super runs first, so the view is already attached when the listener hears of it.
        super.onAttachedToWindow();
        if (viewListener != null) {
            viewListener.onAttached(this);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Also fires when an ancestor's visibility changes. The listener always receives this web
        // view, never changedView.
        super.onVisibilityChanged(changedView, visibility);
        if (viewListener != null) {
            viewListener.onVisibilityChanged(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewListener != null) {
            viewListener.onDetached(this);
        }
    }
}
