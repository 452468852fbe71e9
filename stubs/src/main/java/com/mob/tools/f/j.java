package com.mob.tools.f;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the Mob tools' HTTP client: a GET whose answer is read and dropped.
 */
public class j {

    /**
     * Timeouts in milliseconds: a for reading, b for connecting.
     */
    public static class c_2 {
        public int a;
        public int b;
    }

    public void e(String url, Object headers, Object callback, c_2 config) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(config.a);
        connection.setConnectTimeout(config.b);
        try {
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            InputStream in = connection.getInputStream();
            while (in.read() != -1) {
                // drain
            }
            in.close();
        } finally {
            connection.disconnect();
        }
    }
}
