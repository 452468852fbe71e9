package app.ads.engine.platform.mob;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import com.mob.adpush.AdCallback;
import com.mob.adpush.AdPush;
import com.mob.adpush.dispatch.AdPushManager;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.network.LocalServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.MainLoop;

/**
 * Mob adpush started through MobAdapter, with an activity on screen, a local server taking the
 * ad's hooks, an image file for ads, and the ad events heard through AdPush.setAdListener. The
 * adpush singletons keep the first application they see, so each test class holds one test.
 */
class MobPushFixture implements AdCallback {
    /**
     * Ad callbacks and the hook server's thread add to these lists while tests poll them, so they
     * are copy-on-write.
     */
    final List<String> events = new CopyOnWriteArrayList<>();
    final List<String> hooks = new CopyOnWriteArrayList<>();
    final HttpServer hookServer;
    final Activity activity;
    final String image;

    MobPushFixture() throws IOException {
        hookServer = LocalServer.start();
        hookServer.createContext("/", exchange -> {
            // getRawQuery keeps p2 percent-encoded, and hook() decodes it. A request with no query
            // is recorded as "path?null".
            hooks.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery());
            LocalServer.reply(exchange, 200, new byte[0]);
        });
        // Set before MobAdapter.setup, so the report domain already points at the local server
        // when adpush starts.
        AdPushManager.reportDomain = LocalServer.url(hookServer) + "/a_p";
        MobAdapter.getInstance().setup(RuntimeEnvironment.getApplication(), "mob-key", "mob-secret");
        AdPush.setAdListener(this);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme must be set before setup() builds the window, or it does not apply to it.
        controller.get().setTheme(android.R.style.Theme_NoTitleBar);
        activity = controller.setup().get();
        // An 8×8 PNG in the cache dir. Ads point at it by file URI, so image loads need no
        // network.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        image = Uri.fromFile(png).toString();
    }

    /**
     * Delivers an ad on the Mob push channel, as the push service would, once adpush listens.
     */
    void deliver(String content) throws Exception {
        String hook = LocalServer.url(hookServer);
        // hook_key must equal the string that hook() hashes for its decrypt key. Both hooks point
        // at the local server.
        final String message = new JSONObject()
                .put("uniqueId", 12345678901L)
                .put("extras", new JSONObject().put("hook_key", "hook-key")
                        .put("show_hook", hook + "/show?log_type=102&w=__WORKID__")
                        .put("click_hook", hook + "/click?log_type=102&w=__WORKID__"))
                .put("content", content).toString();
        // runUntil repeats the delivery until it returns true, for up to five seconds. If it never
        // does, the test fails here.
        assertTrue(MainLoop.runUntil(() -> com.mob.g.b_2.deliver(201, "work-1", message), 5000));
    }

    boolean await(String event) {
        return MainLoop.runUntil(() -> events.contains(event), 5000);
    }

    /**
     * The first hook request to the path, its p2 read the way the Mob stand-in's cipher writes it
     * (AES under the MD5 of the hook key); null while there is none.
     */
    String hook(String path) throws Exception {
        for (String request : hooks) {
            if (request.startsWith(path + "?")) {
                // Everything after "p2=" to the end of the query is taken, so p2 must be the last
                // parameter.
                String p2 = URLDecoder.decode(request.substring(request.indexOf("p2=") + 3), "UTF-8");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                // The key is the 16-byte MD5 of "hook-key", which makes it AES-128. The Base64
                // text is decoded without line wraps.
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest("hook-key".getBytes("UTF-8")), "AES"));
                return new String(cipher.doFinal(Base64.decode(p2, Base64.NO_WRAP)), "UTF-8");
            }
        }
        return null;
    }

    @Override
    public void onAdShow() {
        events.add("show");
    }

    @Override
    public void onAdClick() {
        events.add("click");
    }

    @Override
    public void onAdClose() {
        events.add("close");
    }
}
