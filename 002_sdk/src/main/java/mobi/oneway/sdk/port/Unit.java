package mobi.oneway.sdk.port;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import java.util.ArrayList;

import mobi.oneway.sdk.activity.AdShowActivity;
import mobi.oneway.sdk.core.ActivityHolder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The ad screen the web app drives: it opens {@link AdShowActivity} with the views and settings
 * it asks for, and closes it.
 */
public class Unit {
    private static AdShowActivity adShowActivity;
    /**
     * -1 until the first open.
     */
    private static volatile int currentActivityId = -1;

    public static void setAdShowActivity(AdShowActivity activity) {
        adShowActivity = activity;
    }

    /**
     * The id of the ad screen opened last.
     */
    public static int getCurrentAdShowActivityId() {
        return currentActivityId;
    }

    /**
     * Opens the ad screen from the activity that asked for the ad. The options are the web app's:
     * {@code activityId}, {@code views}, {@code orientation}, {@code keyEvents},
     * {@code systemUiVisibility}, {@code bgColor} (r, g, b, alpha) and {@code videoFrame}
     * (x, y, width, height in dp).
     */
    public static void open(JSONObject options) {
        Activity host = ActivityHolder.getActivity();
        // With no living activity, the application context starts the screen, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = host != null ? host : ActivityHolder.getContext();
        Intent intent = new Intent(context, AdShowActivity.class);
        if (host == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // optInt gives 0 when the id is missing. The id is stored before the screen starts, so
        // getCurrentAdShowActivityId reports it at once.
        currentActivityId = options.optInt(AdShowActivity.EXTRA_ACTIVITY_ID);
        intent.putExtra(AdShowActivity.EXTRA_ACTIVITY_ID, currentActivityId);
        // A missing orientation falls back to unspecified, which leaves the choice to the system.
        intent.putExtra(AdShowActivity.EXTRA_ORIENTATION, options.optInt(AdShowActivity.EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        intent.putExtra(AdShowActivity.EXTRA_SYSTEM_UI_VISIBILITY, options.optInt(AdShowActivity.EXTRA_SYSTEM_UI_VISIBILITY));
        JSONArray views = options.optJSONArray(AdShowActivity.EXTRA_VIEWS);
        if (views != null) {
            String[] names = new String[views.length()];
            for (int i = 0; i < names.length; i++) {
                // optString gives "" for a missing entry and the text form of any other value.
                names[i] = views.optString(i);
            }
            intent.putExtra(AdShowActivity.EXTRA_VIEWS, names);
        }
        JSONArray keyEvents = options.optJSONArray(AdShowActivity.EXTRA_KEY_EVENT_LIST);
        if (keyEvents != null) {
            ArrayList<Integer> keys = new ArrayList<>();
            for (int i = 0; i < keyEvents.length(); i++) {
                // Entries that are not numbers become 0.
                keys.add(keyEvents.optInt(i));
            }
            intent.putIntegerArrayListExtra(AdShowActivity.EXTRA_KEY_EVENT_LIST, keys);
        }
        JSONArray bgColor = options.optJSONArray(AdShowActivity.EXTRA_BGCOLOR);
        // The colour is passed only with exactly four entries; otherwise the extra is left out.
        // optDouble gives NaN for an entry that is not a number.
        if (bgColor != null && bgColor.length() == 4) {
            intent.putExtra(AdShowActivity.EXTRA_BGCOLOR, new double[]{bgColor.optDouble(0), bgColor.optDouble(1), bgColor.optDouble(2), bgColor.optDouble(3)});
        }
        JSONArray videoFrame = options.optJSONArray(AdShowActivity.EXTRA_VIDEO_FRAME);
        // Passed only with exactly four entries, in dp; entries that are not numbers become 0.
        if (videoFrame != null && videoFrame.length() == 4) {
            intent.putExtra(AdShowActivity.EXTRA_VIDEO_FRAME, new int[]{videoFrame.optInt(0), videoFrame.optInt(1), videoFrame.optInt(2), videoFrame.optInt(3)});
        }
        context.startActivity(intent);
    }

    /**
     * Closes the ad screen, if one is open.
     */
    public static void close() {
        // Does nothing until setAdShowActivity has registered a screen.
        if (adShowActivity != null) {
            adShowActivity.getActivity().finish();
        }
    }
}
