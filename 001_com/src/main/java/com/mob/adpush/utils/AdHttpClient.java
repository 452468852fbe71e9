/*
 * Sends one POST per call and keeps no per-request state. The body and its content type are built
 * from the map before any connection is opened. A status of 400 or above becomes an IOException.
 * Any other answer is read to its end and dropped. The connection is disconnected on every path,
 * including a failed write.
 */
package com.mob.adpush.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * adpush's HTTP POST; the answer is read and dropped.
 */
public class AdHttpClient {
    /**
     * Created eagerly. The class has no fields besides this one, so all callers share it without
     * setup.
     */
    private static final AdHttpClient instance = new AdHttpClient();

    public static AdHttpClient getInstance() {
        return instance;
    }

    /**
     * Posts the parameters as a JSON object, or form-encoded when json is false.
     */
    public void post(HashMap<String, Object> params, String url, boolean json) throws IOException {
        byte[] body;
        String type;
        if (json) {
            body = new JSONObject(params).toString().getBytes("UTF-8");
            type = "application/json; charset=utf-8";
        } else {
            // Keys and values are URL-encoded and String.valueOf turns a null value into "null".
            // For example, {a=1, b=x y} gives "a=1&b=x+y", with the pairs in HashMap iteration
            // order.
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Puts the separator before every pair except the first, so there is no leading or
                // trailing '&'.
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
            body = form.toString().getBytes("UTF-8");
            type = "application/x-www-form-urlencoded";
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Waits 5 s to connect and 10 s for each read.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        try {
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            // Runs after the body is written. For example, a 404 throws "HTTP 404 from <url>",
            // while a 3xx or 2xx goes on to be read.
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            InputStream in = connection.getInputStream();
            // Reads one byte at a time until end of stream and discards the content.
            while (in.read() != -1) {
                // drain
            }
            in.close();
        } finally {
            connection.disconnect();
        }
    }
}
