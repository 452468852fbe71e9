/*
 * Each public request method hands its work to ThreadPoolManager and returns at once. Results are
 * posted through AdManager.mainHandler. get and post share connect for setup, and deliver maps
 * their outcome to onSuccess with the UTF-8 body or onError. That error carries the HTTP status
 * for a non-200 answer, or 1008 for an IOException. download and open do not use deliver: they
 * report through ResultCallback or a thrown IOException.
 */
package com.talrirex.feiniao.net;

import com.talrirex.feiniao.ad.AdManager;
import com.talrirex.feiniao.ad.ErrorMessage;
import com.talrirex.feiniao.device.ThreadPoolManager;
import com.talrirex.feiniao.net.callback.RequestCallback;
import com.talrirex.feiniao.net.trust.TrustAllCertificatesManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.json.JSONObject;

/**
 * The SDK's HTTP: requests run on the SDK's thread pool and their results arrive on the main
 * thread. A reply other than HTTP 200 is an error with the HTTP status as its code; a failed
 * connection is error 1008.
 */
public class NetworkClient {
    /**
     * Used as both the connect and the read timeout of every connection made by connect.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    /**
     * Used only by download: onSuccess receives the absolute path of the saved file and onError
     * the exception text.
     */
    public interface ResultCallback {
        void onError(String msg);

        void onSuccess(String savePath);
    }

    public static void get(final String url, Map<String, Object> params, final RequestCallback callback) {
        // The query is built on the caller's thread before scheduling. For example, ".../init"
        // with {appKey=k, appId=7} becomes ".../init?appKey=k&appId=7", and an empty map leaves
        // the URL unchanged.
        final String request = url + query(params);
        ThreadPoolManager.getInstance().execute(() -> deliver(callback, () -> read(connect(request, "GET"))));
    }

    public static void post(final String url, final JSONObject body, final RequestCallback callback) {
        ThreadPoolManager.getInstance().execute(() -> deliver(callback, () -> {
            HttpURLConnection connection = connect(url, "POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Writing the body sends the request. read then fetches the status, so a non-200
            // answer to a POST also becomes onError with that status.
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            return read(connection);
        }));
    }

    /**
     * Saves what the URL answers to the file; the callback gets the file's path.
     */
    public static void download(final String url, final File target, final ResultCallback callback) {
        ThreadPoolManager.getInstance().execute(() -> {
            try {
                // A non-200 answer makes open throw, so it reaches onError like any other
                // IOException.
                InputStream in = open(url);
                OutputStream out = new FileOutputStream(target);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                out.close();
                in.close();
                // Posted to the main thread, the same as the results of get and post.
                AdManager.mainHandler.post(() -> callback.onSuccess(target.getAbsolutePath()));
            } catch (IOException e) {
                AdManager.mainHandler.post(() -> callback.onError(e.toString()));
            }
        });
    }

    /**
     * The body of a GET answered with HTTP 200.
     */
    public static InputStream open(String url) throws IOException {
        // Does not disconnect: the returned stream belongs to the caller, who must close it.
        HttpURLConnection connection = connect(url, "GET");
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
        }
        return connection.getInputStream();
    }

    /**
     * Lets deliver wrap both the GET and POST work. It declares both exception types so that a
     * status error can be told apart from an I/O failure.
     */
    private interface Exchange {
        String run() throws IOException, HttpStatusException;
    }

    /**
     * Checked exception that carries the HTTP status. For example, 503 becomes ErrorMessage(503,
     * "HTTP 503").
     */
    private static class HttpStatusException extends Exception {
        final int status;

        HttpStatusException(int status) {
            this.status = status;
        }
    }

    /**
     * Runs on the pool thread and catches only the two declared exception types. The body is
     * captured before posting, so the main thread receives the finished string.
     */
    private static void deliver(final RequestCallback callback, Exchange exchange) {
        try {
            final String body = exchange.run();
            AdManager.mainHandler.post(() -> callback.onSuccess(body));
        } catch (HttpStatusException e) {
            AdManager.mainHandler.post(() -> callback.onError(new ErrorMessage(e.status, "HTTP " + e.status)));
        } catch (IOException e) {
            AdManager.mainHandler.post(() -> callback.onError(new ErrorMessage(1008, "网络错误：" + e)));
        }
    }

    private static HttpURLConnection connect(String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // For HTTPS, installs a socket factory from a TLS context initialized with
        // TrustAllCertificatesManager as its only trust manager. Any setup failure is rethrown as
        // an IOException, which deliver reports as 1008.
        if (connection instanceof HttpsURLConnection) {
            try {
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(null, new TrustManager[]{new TrustAllCertificatesManager()}, null);
                ((HttpsURLConnection) connection).setSSLSocketFactory(tls.getSocketFactory());
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        // Allowed here because openConnection does not connect yet, and the method must be set
        // before the request is sent.
        connection.setRequestMethod(method);
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        return connection;
    }

    private static String read(HttpURLConnection connection) throws IOException, HttpStatusException {
        try {
            // Any status other than 200 is an error here, 201 and 204 included. For example, 201
            // throws HttpStatusException(201).
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HttpStatusException(status);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decodes only after all bytes are collected, so a multi-byte character split across
            // 8192-byte chunks still decodes correctly.
            return out.toString("UTF-8");
        } finally {
            // Runs on the status-error path too, so no failed connection is left open.
            connection.disconnect();
        }
    }

    private static String query(Map<String, Object> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Puts '?' before the first pair and '&' before each later one, with keys and
                // values URL-encoded. For example, {a=b c, n=1} gives "?a=b+c&n=1", and a null
                // value is sent as "null".
                query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this only converts the checked
            // exception.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
