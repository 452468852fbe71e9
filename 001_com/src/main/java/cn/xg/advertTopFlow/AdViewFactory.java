/*
 * Creates the ad platform views Flutter asks for and remembers the container of the last one made.
 */
package cn.xg.advertTopFlow;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class AdViewFactory extends PlatformViewFactory {


    /**
     * Null until the first create; each new view replaces it, so only the newest container is
     * reachable.
     */
    private FrameLayout currentView;

    public AdViewFactory() {
        super(StandardMessageCodec.INSTANCE);
    }

    public FrameLayout getCurrentView() {
        return currentView;
    }

    @Override
    public PlatformView create(Context context, int viewId, @Nullable Object args) {

        AdPlatformView adPlatformView = new AdPlatformView(context);
        currentView = adPlatformView.getContainer();
        return adPlatformView;
    }

}
