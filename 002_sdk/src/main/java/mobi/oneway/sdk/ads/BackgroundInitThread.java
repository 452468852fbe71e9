/*
 * Runs the SDK's start-up on its own daemon thread and ends it in SdkExecutor. Success calls
 * setInitialized. Any exception, including a hash mismatch or a web view that does not load, goes
 * to reportInitError as INITIALIZE_FAILED. Both paths open the start-up condition, so callers
 * blocked in SdkExecutor.prepare wake either way.
 */
package mobi.oneway.sdk.ads;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.sdk.common.device.HashUtils;
import mobi.oneway.sdk.common.helper.Logger;
import mobi.oneway.sdk.common.net.JsonRequest;
import mobi.oneway.sdk.common.util.FileUtils;
import mobi.oneway.sdk.core.ActivityHolder;
import mobi.oneway.sdk.core.ConfigFetcher;
import mobi.oneway.sdk.core.SdkSettings;
import mobi.oneway.sdk.webview.WebViewManager;

/**
 * The SDK's start-up: fetches the config, brings the web app it names into the cache (a copy
 * whose MD5 differs from the config's hash is refused), loads it into the web view and then marks
 * the SDK initialized.
 */
class BackgroundInitThread extends Thread {

    BackgroundInitThread() {
        super("OnewaySdkInit");
        // Daemon, so a start-up still waiting on the network does not keep the process alive.
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            ConfigFetcher config = new ConfigFetcher().fetch();
            File webApp = new File(SdkSettings.getWebAppPath());
            if (!webApp.isFile() || !HashUtils.md5(FileUtils.readFile(webApp.getPath())).equals(config.getHash())) {
                String content = new String(JsonRequest.get(config.getUrl()), "UTF-8");
                if (!HashUtils.md5(content).equals(config.getHash())) {
                    throw new IOException("Web app hash mismatch: " + config.getUrl());
                }
                FileOutputStream out = new FileOutputStream(webApp);
                try {
                    // The file is written only after the downloaded text has passed the hash
                    // check, so a failed check leaves the cached copy untouched.
                    out.write(content.getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            }
            Logger.info("Loading web app version " + config.getVersion());
            // A false result from create fails the start-up just like a download error would.
            if (!WebViewManager.create(ActivityHolder.getContext(), Uri.fromFile(webApp).toString())) {
                throw new IOException("Web app load timeout.");
            }
            SdkExecutor.setInitialized();
        } catch (Exception e) {
            SdkExecutor.reportInitError(OnewaySdkError.INITIALIZE_FAILED, e.toString());
        }
    }
}
