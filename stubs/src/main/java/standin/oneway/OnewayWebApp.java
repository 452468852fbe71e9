package standin.oneway;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Oneway web app, the ad logic that the Oneway server sends and the SDK's web view
 * runs. It takes the messages the native side passes to {@code window.oneway.receive} and answers,
 * on a thread of its own as a page's script would, through the bridge object the SDK added to the
 * web view ({@code window.OnewayBridge}), calling its methods by name.
 * <ul>
 * <li>{@code initAd}: registers the placements given for the ad type.</li>
 * <li>{@code loadAd}: a registered placement becomes READY for an hour and its listener hears
 * ready; an unknown one is answered ERROR.</li>
 * <li>{@code show}: a splash shows in the web view where it is (show) and closes after
 * {@link #AD_MILLIS}. Any other ad opens the ad screen with the views of its type; once the screen
 * reports ON_CREATE the ad shows (show), and after {@link #AD_MILLIS} it has been watched to its
 * end (finish, close) and the screen is closed.</li>
 * <li>{@code fetchAd}, {@code reloadAd}: answered OK.</li>
 * <li>{@code getFeedAd}: a feed ad built from the placement; {@code exposeFeedAd},
 * {@code clickFeedAd}: recorded in {@link #reports()}.</li>
 * </ul>
 */
public class OnewayWebApp {
    /**
     * How long an ad runs once shown, on the main thread's clock.
     */
    public static final long AD_MILLIS = 5000;
    private static final int SPLASH = 0;
    private static final int REWARDED = 1;
    private static final int INTERSTITIAL = 2;
    private static final int INTERACTIVE = 4;

    private static volatile OnewayWebApp current;

    private final Object bridge;
    private final ExecutorService script = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "OnewayWebAppScript");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Integer> placementTypes = new ConcurrentHashMap<>();
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private final Map<Integer, Object[]> openScreens = new ConcurrentHashMap<>();
    private final Handler timers = new Handler(Looper.getMainLooper());
    private int feedAds;
    private int screens;

    OnewayWebApp(Object bridge) {
        this.bridge = bridge;
        current = this;
    }

    /**
     * The web app loaded last, or null.
     */
    public static OnewayWebApp current() {
        return current;
    }

    /**
     * The feed reports received, as "exposeFeedAd placement feedKey" or "clickFeedAd placement
     * feedKey".
     */
    public List<String> reports() {
        return reports;
    }

    void receive(String script) {
        final String quoted = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        this.script.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    handle(new JSONObject((String) new JSONTokener(quoted).nextValue()));
                } catch (Exception e) {
                    throw new IllegalStateException("web app failed on " + quoted, e);
                }
            }
        });
    }

    private void handle(JSONObject message) throws Exception {
        if ("event".equals(message.getString("type"))) {
            Object[] shown = "ON_CREATE".equals(message.getString("event"))
                    ? openScreens.remove(message.getJSONArray("params").getInt(0)) : null;
            if (shown != null) {
                onScreen((String) shown[0], (Integer) shown[1], (String) shown[2]);
            }
            return;
        }
        int id = message.getInt("id");
        int index = message.optInt("requestId", -1);
        JSONArray params = message.getJSONArray("params");
        String method = message.getString("method");
        if ("initAd".equals(method)) {
            JSONArray placements = params.getJSONArray(1);
            for (int i = 0; i < placements.length(); i++) {
                placementTypes.put(placements.getString(i), params.getInt(0));
                call("addPlacement", params.getInt(0), placements.getString(i));
            }
            call("callback", id, "OK", null);
        } else if ("loadAd".equals(method)) {
            String placementId = params.getString(1);
            if (!placementTypes.containsKey(placementId)) {
                call("callback", id, "ERROR", null);
                return;
            }
            call("setPlacementData", placementId, index, System.currentTimeMillis() + 3600000L);
            call("setPlacementState", placementId, "READY", index);
            call("callback", id, "OK", null);
            event(placementId, index, "ready", null, null);
        } else if ("show".equals(method)) {
            String placementId = params.getString(0);
            String tag = params.isNull(2) ? null : params.getString(2);
            call("callback", id, "OK", null);
            Integer type = placementTypes.get(placementId);
            if (type != null && type == SPLASH) {
                event(placementId, index, "show", tag, null);
                later(() -> event(placementId, index, "close", tag, "COMPLETED"));
                return;
            }
            int screen = ++screens;
            openScreens.put(screen, new Object[]{placementId, index, tag});
            JSONObject request = params.optJSONObject(3);
            call("openAdUnit", new JSONObject().put("activityId", screen)
                    .put("views", new JSONArray(views(type == null ? -1 : type)))
                    .put("orientation", request == null ? -1 : request.optInt("requestedOrientation", -1))
                    .put("keyEvents", new JSONArray().put(4))
                    .put("bgColor", new JSONArray().put(0).put(0).put(0).put(1)).toString());
        } else if ("getFeedAd".equals(method)) {
            String placementId = params.getString(0);
            JSONObject ad = new JSONObject().put("feedKey", placementId + "-" + (++feedAds))
                    .put("title", "Feed ad " + feedAds + " of " + placementId)
                    .put("description", "Served for placement " + placementId);
            call("callback", id, "OK", ad.toString());
        } else if ("exposeFeedAd".equals(method) || "clickFeedAd".equals(method)) {
            reports.add(method + " " + params.getString(0) + " " + params.getString(1));
            call("callback", id, "OK", null);
        } else {
            call("callback", id, "OK", null);
        }
    }

    private static List<String> views(int type) {
        if (type == REWARDED || type == INTERSTITIAL) {
            return Arrays.asList("videoplayer", "webview");
        }
        return Collections.singletonList(type == INTERACTIVE ? "interactiveView" : "webview");
    }

    /**
     * The ad screen is up: the ad shows, runs, and then ends and closes its screen.
     */
    private void onScreen(final String placementId, final int index, final String tag) throws Exception {
        event(placementId, index, "show", tag, null);
        later(() -> {
            event(placementId, index, "finish", tag, "COMPLETED");
            event(placementId, index, "close", tag, "COMPLETED");
            call("closeAdUnit");
        });
    }

    private interface Step {
        void run() throws Exception;
    }

    /**
     * Runs the step on the page's thread after {@link #AD_MILLIS} on the main thread's clock, as a
     * page timer would.
     */
    private void later(final Step step) {
        timers.postDelayed(() -> script.execute(() -> {
            try {
                step.run();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }), AD_MILLIS);
    }

    private void event(String placementId, int index, String event, String tag, String closeType) throws Exception {
        Integer type = placementTypes.get(placementId);
        call("sendAdEvent", type == null ? -1 : type, placementId, index, event, tag, closeType,
                "finish".equals(event) ? "session-" + index : null);
    }

    private void call(String name, Object... args) throws Exception {
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                method.invoke(bridge, args);
                return;
            }
        }
        throw new NoSuchMethodException("window.OnewayBridge." + name);
    }
}
