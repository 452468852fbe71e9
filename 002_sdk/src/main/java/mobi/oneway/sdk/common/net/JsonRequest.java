/*
 * Builds a GET URL from a base, a path and query parameters added one by one, then tries each base
 * URL in turn and parses the first HTTP 200 body as a JSON object. The static get also serves
 * plain downloads, such as the web app at start-up, and applies the SDK timeout to both connect
 * and read.
 */
package mobi.oneway.sdk.common.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import mobi.oneway.sdk.common.helper.Logger;
import mobi.oneway.sdk.common.util.FileUtils;
import mobi.oneway.sdk.core.SdkSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A GET that answers JSON. The servers are tried in the given order until one answers.
 */
public class JsonRequest {
    private final String[] baseUrls;
    private final String path;
    private final StringBuilder query = new StringBuilder();

    public JsonRequest(String[] baseUrls, String path) {
        this.baseUrls = baseUrls;
        this.path = path;
    }

    public JsonRequest addParam(String name, Object value) {
        try {
            // The first parameter starts the query with ?, later ones with &. Names and values are
            // URL-encoded, so addParam("a", 1).addParam("b", "x y") gives ?a=1&b=x+y.
            query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(name, "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public JSONObject requestJson() throws IOException, JSONException {
        // Thrown as is when baseUrls is empty; otherwise it is replaced by the last server's
        // error.
        IOException failure = new IOException("No server to ask.");
        for (String baseUrl : baseUrls) {
            try {
                return new JSONObject(new String(get(baseUrl + path + query), "UTF-8"));
            } catch (IOException e) {
                Logger.debug("Request to " + baseUrl + " failed: " + e);
                failure = e;
            }
        }
        throw failure;
    }

    /**
     * The body of a GET answered with HTTP 200; any other answer is an IOException.
     */
    public static byte[] get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(SdkSettings.getTimeout());
        connection.setReadTimeout(SdkSettings.getTimeout());
        try {
            int code = connection.getResponseCode();
            // Any code but 200, such as 204 or 404, throws here.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                return FileUtils.readAll(in);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
