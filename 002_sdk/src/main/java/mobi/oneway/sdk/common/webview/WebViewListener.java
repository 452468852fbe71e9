/*
 * Receives an OWebView's attach, visibility and detach events, each passing the view itself.
 */
package mobi.oneway.sdk.common.webview;

public interface WebViewListener {
    void onAttached(OWebView webView);

    void onVisibilityChanged(OWebView webView);

    void onDetached(OWebView webView);
}
