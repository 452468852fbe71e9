package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/**
 * Stand-in for the Flutter embedding's handle on the host activity.
 */
public class ActivityPluginBinding {
    private final Activity activity;

    /**
     * Flutter's binding is an interface with more hooks.
     */
    public ActivityPluginBinding(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
