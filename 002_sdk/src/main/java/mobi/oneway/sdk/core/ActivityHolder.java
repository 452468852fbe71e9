package mobi.oneway.sdk.core;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The app id, the application context and the activity that last asked for an ad.
 */
public class ActivityHolder {
    /**
     * The fields are volatile, so a value set on one thread is seen by readers on others.
     */
    private static volatile Context context;
    private static volatile String appId;
    /**
     * A weak reference keeps a finished activity from being held here. getActivity returns null
     * once it is collected.
     */
    private static volatile WeakReference<Activity> activityRef;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    /**
     * The app id the SDK was configured with; the servers call it the publish id.
     */
    public static String getPublishId() {
        return appId;
    }

    public static void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }
}
