package standin.oneway;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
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
 * <li>{@code show}: the ad is shown, watched to its end and closed: show, finish and close.</li>
 * <li>{@code fetchAd}, {@code reloadAd}: answered OK.</li>
 * <li>{@code getFeedAd}: a feed ad built from the placement; {@code exposeFeedAd},
 * {@code clickFeedAd}: recorded in {@link #reports()}.</li>
 * </ul>
 */
public class OnewayWebApp {
    private static volatile OnewayWebApp current;

    private final Object bridge;
    private final ExecutorService script = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "OnewayWebAppScript");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Integer> placementTypes = new ConcurrentHashMap<>();
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private int feedAds;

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
        if (!"invoke".equals(message.getString("type"))) {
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
            event(placementId, index, "show", tag, null);
            event(placementId, index, "finish", tag, "COMPLETED");
            event(placementId, index, "close", tag, "COMPLETED");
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
