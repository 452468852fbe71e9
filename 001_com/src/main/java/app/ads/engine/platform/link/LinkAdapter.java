/*
 * Lazily created shared holder of the link feature. Each setup call copies the config's linkCopy
 * text to the clipboard through AdUtils, using the application context, so no activity is needed.
 */
package app.ads.engine.platform.link;

import android.app.Application;

import app.bean.AdConfig;
import app.config2.AdUtils;

/**
 * The link feature: puts the configured link text on the clipboard.
 */
public class LinkAdapter {
    public static volatile LinkAdapter instance;

    public static LinkAdapter getInstance() {
        if (instance == null) {
            synchronized (LinkAdapter.class) {
                if (instance == null) {
                    instance = new LinkAdapter();
                }
            }
        }
        return instance;
    }

    public void setup(Application application, AdConfig config) {
        AdUtils.copyToClipboard(application, config.linkCopy);
    }
}
