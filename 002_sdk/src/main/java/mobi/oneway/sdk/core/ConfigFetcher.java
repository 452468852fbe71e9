/*
 * Requests the JSON config from the configured server list, sending a timestamp, the publisher id
 * and the SDK version code and name. It keeps the returned hash, version and web view URL for the
 * getters.
 */
package mobi.oneway.sdk.core;

import android.webkit.URLUtil;

import java.io.IOException;
import java.net.MalformedURLException;

import mobi.oneway.sdk.common.net.JsonRequest;
import mobi.oneway.sdk.utils.SdkVersion;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFetcher {
    private String hash;
    private String url;
    private String version;
    private String path = SdkSettings.CONFIG_PATH;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getHash() {
        return hash;
    }

    public String getVersion() {
        return version;
    }

    public ConfigFetcher fetch() throws IOException, JSONException {
        JSONObject json = new JsonRequest(SdkSettings.SERVER_URLS, path).addParam("ts", System.currentTimeMillis()).
                addParam("publishId", ActivityHolder.getPublishId()).addParam("sdkVersion", SdkVersion.getVersionCode()).
                addParam("sdkVersionName", SdkVersion.getVersionName()).requestJson();
        // optString yields "" for a missing hash or version, while getString below throws
        // JSONException when url is absent.
        hash = json.optString("hash");
        version = json.optString("version");
        url = json.getString("url");

        // isNetworkUrl accepts only http and https URLs; anything else, including an empty string,
        // throws.
        if (!URLUtil.isNetworkUrl(url)) {
            throw new MalformedURLException("Invalid data. Web view URL is null or empty");
        }
        // Returns itself so the caller can read the getters straight after fetch().
        return this;
    }
}
