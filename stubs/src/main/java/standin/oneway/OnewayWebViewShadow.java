package standin.oneway;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Wires the Oneway web app stand-in to a web view under Robolectric, which runs no page script: a
 * web view that loads a cached Oneway web app page gets an {@link OnewayWebApp}, which then takes
 * the scripts the view is asked to evaluate. Every page load completes at once. A run enables it
 * with Robolectric's {@code shadows} setting.
 */
@Implements(WebView.class)
public class OnewayWebViewShadow extends ShadowWebView {
    private OnewayWebApp webApp;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        performSuccessfulPageLoadClientCallbacks();
        File page = "file".equals(Uri.parse(url).getScheme()) ? new File(Uri.parse(url).getPath()) : null;
        try {
            if (page != null && page.isFile()
                    && new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).contains("window.oneway")) {
                webApp = new OnewayWebApp(getJavascriptInterface("OnewayBridge"));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        super.loadUrl(url);
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        if (webApp != null) {
            webApp.receive(script);
        }
    }
}
