package mobi.oneway.export.plugin;

import android.app.Activity;
import android.content.Context;

/**
 * Base of the SDK's own screens: the activity is its own host.
 */
public class BasePluginActivity extends Activity {

    /**
     * Both getters return this activity, for code written against a separate host.
     */
    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
}
