/*
 * Tests AdApi's calls against a LocalServer on a system-chosen port. Before each test the server
 * starts, and AdSettings points the client at it with app id app-1; after each test it stops. Each
 * test registers only the paths it needs, makes one call and runs the main loop until a callback
 * stores its result. The cases are a 200 reply delivered on the main looper, a 500 reply turned
 * into an AdError, and an image fetched through a 302 redirect.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.engine.core.AdSettings;
import com.garbefen.topflowengine.callback.BitmapCallback;
import com.garbefen.topflowengine.callback.TextCallback;
import com.garbefen.topflowengine.error.AdError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class AdApiTest {
    private HttpServer server;
    private final AtomicReference<Object> result = new AtomicReference<>();
    /**
     * Only onSuccess records its looper, so the failure tests cannot check which thread delivered
     * the error.
     */
    private final AtomicReference<Looper> resultLooper = new AtomicReference<>();

    private final TextCallback textCallback = new TextCallback() {
        @Override
        public void onSuccess(String text) {
            resultLooper.set(Looper.myLooper());
            result.set(text);
        }

        @Override
        public void onFail(AdError error) {
            result.set(error);
        }
    };

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        AdSettings.serverUrl = LocalServer.url(server);
        AdSettings.appId = "app-1";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void anOkReplyArrivesOnTheMainThread() {
        // The handler echoes the request's query inside a code 2000 reply, so the assertion can
        // see that the user id went out as userId=user-1.
        server.createContext("/appInfo/getCode", exchange -> LocalServer.reply(exchange, 200,
                ("{\"code\":2000,\"query\":\"" + exchange.getRequestURI().getQuery() + "\"}").getBytes(StandardCharsets.UTF_8)));

        AdApi.getInstance().requestCode("user-1", textCallback);

        assertTrue(MainLoop.runUntil(() -> result.get() != null, 10000));
        assertTrue(((String) result.get()).contains("userId=user-1"));
        // Looper.myLooper() is null on a thread without a looper, so this proves the reply was
        // delivered on the main thread and not on some other thread.
        assertSame(Looper.getMainLooper(), resultLooper.get());
    }

    @Test
    public void aReplyOtherThan200Fails() {
        server.createContext("/appInfo/requestServerBackUrl", exchange -> LocalServer.reply(exchange, 500, new byte[0]));

        AdApi.getInstance().requestServerBackUrl("user-1", true, textCallback);

        assertTrue(MainLoop.runUntil(() -> result.get() != null, 10000));
        assertEquals(19001, ((AdError) result.get()).code);
    }

    @Test
    public void anImageFollowsOneRedirect() {
        server.createContext("/img/old", exchange -> {
            exchange.getResponseHeaders().add("Location", "/img/logo.png");
            // The Location is relative, so the client must resolve it against the server URL for
            // its second request to reach /img/logo.png.
            LocalServer.reply(exchange, 302, new byte[0]);
        });
        server.createContext("/img/logo.png", exchange -> LocalServer.reply(exchange, 200, png()));

        AdApi.getInstance().loadImage(AdSettings.serverUrl + "/img/old", new BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                result.set(bitmap);
            }

            @Override
            public void onFail(AdError error) {
                result.set(error);
            }
        });

        assertTrue(MainLoop.runUntil(() -> result.get() != null, 10000));
        assertNotNull(((Bitmap) result.get()));
    }

    private static byte[] png() {
        // Encodes a 4x4 bitmap as PNG, so the redirect target serves real image bytes that the
        // client can decode into a Bitmap.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
