/*
 * Runs plain HTTP GET requests off the main thread and delivers results through mainHandler. Text
 * requests go through ThreadPoolManager; fetchTextWithParams first builds a URL from
 * AdSettings.serverUrl, the API path and the parameters, then reads it the same way fetchText
 * does. Each image load starts its own Thread. loadBitmapWithRedirect follows a 302 by passing the
 * resolved address to loadBitmap, which does not follow redirects itself. Failures are reported as
 * AdError 19001 carrying the HTTP status, the exception text, or no message.
 */
package app.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import app.ads.manager.ThreadPoolManager;
import app.ads.engine.core.AdSettings;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.callback.BitmapCallback;
import com.garbefen.topflowengine.callback.TextCallback;
import com.garbefen.topflowengine.log.TopFlowLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class AdHttpClient {

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs the client; building the client on a thread without a Looper fails. Because
     * AdApi.getInstance creates its single instance lazily, the first caller's thread decides
     * where every AdApi callback runs.
     */
    public final Handler mainHandler = new Handler();

    /**
     * Reads the whole body into memory in 128-byte chunks and posts it as a string decoded with
     * the platform default charset. Only status 200 counts as success; any other status becomes
     * AdError 19001 with "http <status>". The method blocks the calling thread, so it should only
     * be reached through requestAsync.
     */
    private void fetchText(String url, TextCallback callback) {
        HttpURLConnection con = null;
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            URL requestUrl = new URL(url);
            con = (HttpURLConnection) requestUrl.openConnection();
            con.setRequestMethod("GET");
            con.setRequestProperty("accept", "*/*");
            con.setRequestProperty("connection", "Keep-Alive");
            // 5 * 1000 is 5000 ms for connecting. A timeout shows up as an IOException and is
            // handled in the catch below.
            con.setConnectTimeout(5 * 1000);
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = con.getInputStream();
                outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[128];
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                outputStream.flush();
                if (callback != null) {
                    // Copied into an effectively final local so the lambda can capture it. The
                    // stream is closed in finally before the posted task runs, but a
                    // ByteArrayOutputStream still returns its bytes after close.
                    ByteArrayOutputStream result = outputStream;
                    mainHandler.post(() -> callback.onSuccess(result.toString()));
                }
            } else if (callback != null) {
                // getResponseCode is read again here. It returns the status already received and
                // does not send a new request.
                final int code = con.getResponseCode();
                mainHandler.post(() -> callback.onFail(new AdError(19001, "http " + code)));
            }
        } catch (IOException e) {
            if (callback != null) {
                mainHandler.post(() -> callback.onFail(new AdError(19001, e.toString())));
            }
        } finally {
            // The streams and the connection are released whether the read succeeded, failed or
            // never started. The null checks cover failures that happen before they were opened.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * Queues fetchText on the shared pool and returns at once. The result arrives later through
     * mainHandler.
     */
    public void requestAsync(String url, TextCallback callback) {
        ThreadPoolManager.getInstance().execute(() -> fetchText(url, callback));
    }

    public void requestAsyncWithParams(String api, Map<String, Object> params, TextCallback callback) {
        ThreadPoolManager.getInstance().execute(() -> fetchTextWithParams(api, params, callback));
    }

    /**
     * Starts a new thread on each call instead of using the pool. A status other than 200 yields
     * AdError 19001 with no message. A body that cannot be decoded gives a null bitmap, which is
     * still passed to onSuccess. Any exception, including a malformed URL, is caught and reported
     * through onFail.
     */
    public void loadBitmap(final String finalUrl, final BitmapCallback callback) {
        new Thread() {
            @Override
            public void run() {
                try {
                    URL url = new URL(finalUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5 * 1000);
                    int code = connection.getResponseCode();
                    TopFlowLog.info("code:" + code);
                    if (code == HttpURLConnection.HTTP_OK) {
                        InputStream is = connection.getInputStream();
                        final Bitmap bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        // Here the callback null check is inside the posted Runnable, while the
                        // failure paths check before posting. In both cases a null callback is
                        // never called.
                        mainHandler.post(() -> {
                            if (callback != null) {
                                callback.onSuccess(bitmap);
                            }
                        });
                    } else {
                        if (callback != null) {
                            mainHandler.post(() -> callback.onFail(new AdError(19001)));
                        }
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    if (callback != null) {
                        mainHandler.post(() -> callback.onFail(new AdError(19001, e.toString())));
                    }
                }
            }
        }.start();
    }

    /**
     * Example: api "/appInfo/getCode" with appId=a1 and userId=u1 produces serverUrl +
     * "/appInfo/getCode?appId=a1&userId=u1" or the same pairs in the other order, since HashMap
     * iteration order is not fixed. Values are appended without URL encoding, so they must not
     * contain characters such as & or =.
     */
    private void fetchTextWithParams(String api, Map<String, Object> params, TextCallback callback) {
        StringBuilder request = new StringBuilder();
        request.append(AdSettings.serverUrl);
        request.append(api);
        request.append("?");
        // A null value is appended as the text "null" by StringBuilder.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            request.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        String url = request.toString();
        // Removes the trailing & left by the loop. With an empty map the URL ends in "?" and
        // nothing is removed.
        if (url.endsWith("&")) {
            url = url.substring(0, url.length() - 1);
        }
        HttpURLConnection con = null;
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            URL requestUrl = new URL(url);
            con = (HttpURLConnection) requestUrl.openConnection();
            con.setRequestMethod("GET");
            con.setRequestProperty("accept", "*/*");
            con.setRequestProperty("connection", "Keep-Alive");
            con.setConnectTimeout(5 * 1000);
            // From here on the handling matches fetchText: status 200 posts the body, any other
            // status posts "http <status>", and an IOException posts its text, each as code 19001.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = con.getInputStream();
                outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[128];
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                outputStream.flush();
                if (callback != null) {
                    ByteArrayOutputStream result = outputStream;
                    mainHandler.post(() -> callback.onSuccess(result.toString()));
                }
            } else if (callback != null) {
                final int code = con.getResponseCode();
                mainHandler.post(() -> callback.onFail(new AdError(19001, "http " + code)));
            }
        } catch (IOException e) {
            if (callback != null) {
                mainHandler.post(() -> callback.onFail(new AdError(19001, e.toString())));
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * Behaves like loadBitmap for status 200 and for errors. A 302 is resolved and passed to
     * loadBitmap on another new thread, so a second 302 from the new address ends in onFail. Only
     * 302 is handled here; every other status other than 200 fails.
     */
    public void loadBitmapWithRedirect(final String url, final BitmapCallback callback) {
        new Thread() {
            @Override
            public void run() {
                try {
                    URL oUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) oUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5 * 1000);
                    int code = connection.getResponseCode();
                    TopFlowLog.info("code:" + code);
                    if (code == HttpURLConnection.HTTP_OK) {
                        InputStream is = connection.getInputStream();
                        final Bitmap bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        mainHandler.post(() -> {
                            if (callback != null) {
                                callback.onSuccess(bitmap);
                            }
                        });
                    } else if (code == HttpURLConnection.HTTP_MOVED_TEMP) {
                        // The header is read under both spellings, and the lowercase one is tried
                        // only when the first is null or empty. If both are missing, newUrl stays
                        // null, startsWith throws, and the catch reports the exception through
                        // onFail.
                        String newUrl = connection.getHeaderField("Location");
                        if (TextUtils.isEmpty(newUrl)) {
                            newUrl = connection.getHeaderField("location");
                        }
                        if (!newUrl.startsWith("http://") && !newUrl.startsWith("https://")) {
                            URL preUrl = new URL(url);
                            // 未指定端口时 getPort() 返回 -1，不拼接端口
                            newUrl = preUrl.getProtocol() + "://" + preUrl.getHost()
                                    + (preUrl.getPort() == -1 ? "" : ":" + preUrl.getPort()) + newUrl;
                        }
                        TopFlowLog.info("url302:" + newUrl);
                        // loadBitmap reports to the same callback, so after a redirect the
                        // caller's result comes from the new thread's request.
                        loadBitmap(newUrl, callback);
                    } else {
                        if (callback != null) {
                            mainHandler.post(() -> callback.onFail(new AdError(19001)));
                        }
                    }
                    // In the 302 case this closes the first connection, while loadBitmap opens its
                    // own.
                    connection.disconnect();
                } catch (Exception e) {
                    if (callback != null) {
                        mainHandler.post(() -> callback.onFail(new AdError(19001, e.toString())));
                    }
                }
            }
        }.start();
    }
}
