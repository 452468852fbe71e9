package com.talrirex.feiniao.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * An ad's landing page, shown in a web view; back goes back in the page's history, then closes.
 */
public class LinkActivity extends Activity {
    /**
     * Intent extra holding the page URL that onCreate loads.
     */
    public static final String EXTRA_URL = "url";

    private WebView webView;

    /**
     * @param requestCode passed to startActivityForResult; a negative one asks for no result
     */
    public static void start(Activity activity, int requestCode, String url) {
        Intent intent = new Intent(activity, LinkActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is built in code, so this activity owns it and must destroy it before
        // finishing.
        webView.destroy();
        super.onDestroy();
    }
}
