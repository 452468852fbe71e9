package mobi.oneway.sdk.common.webview;

/**
 * Told each time the interactive view handles a back key release.
 */
public interface BackStateListener {
    /**
     * @param backState true while the web view still had a page to go back to
     */
    void onBackStateChanged(boolean backState);
}
