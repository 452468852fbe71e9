package ad.core;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Collections;

import app.bean.AdConfig;

import org.robolectric.Robolectric;

/**
 * What an adapter test runs in: a shown activity whose content is the ad container, and a
 * platform's params with one placement id per format.
 */
public class AdapterFixture {
    /**
     * setup() drives the activity to resumed, so views added to it sit in a window.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final FrameLayout container = new FrameLayout(activity);
    public final AdConfig.AdInitParams params = new AdConfig.AdInitParams();

    /**
     * tag selects the platform and every id embeds it: tag 9 gives "app-9" and "splash-9". Tests
     * may overwrite a field afterwards, for example with an id of "" to force an error.
     */
    public AdapterFixture(int tag) {
        activity.setContentView(container);
        params.tag = tag;
        params.appId = "app-" + tag;
        params.appKey = "key-" + tag;
        params.fullIds = Collections.singletonList("splash-" + tag);
        params.videoIds = Collections.singletonList("reward-" + tag);
        params.interstitialIds = Collections.singletonList("interstitial-" + tag);
        params.bannerIds = Collections.singletonList("banner-" + tag);
        params.feedIds = Collections.singletonList("feed-" + tag);
        params.drawIds = Collections.singletonList("draw-" + tag);
    }
}
