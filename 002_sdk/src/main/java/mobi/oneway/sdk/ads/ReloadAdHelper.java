/*
 * Sends a reloadAd command for a placement to the web view and does not wait for an answer; the
 * callback a does nothing.
 */
package mobi.oneway.sdk.ads;

import java.lang.reflect.Method;

import mobi.oneway.sdk.common.callback.ReportResult;
import mobi.oneway.sdk.common.helper.Logger;
import mobi.oneway.sdk.webview.WebViewManager;

public class ReloadAdHelper {
    public static void reloadAd(String placementId,Integer requestId){
        try {
            Method onLoadFinish = ReloadAdHelper.class.getMethod("a", ReportResult.class);
            WebViewManager.getInstance().invoke("webview", "reloadAd", requestId, onLoadFinish, placementId);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            Logger.debug("reloadAd failed,because -- " + e.getMessage());
        }

    }
    public static void a(ReportResult result) {
    }
}
