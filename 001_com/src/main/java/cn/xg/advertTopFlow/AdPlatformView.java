/*
 * Flutter platform view whose native view is one transparent FrameLayout; ad views are added to it
 * by callers through getContainer, and dispose does no cleanup of it.
 */
package cn.xg.advertTopFlow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import io.flutter.plugin.platform.PlatformView;

public class AdPlatformView implements PlatformView {

    private final FrameLayout container;
    private Context context;

    public AdPlatformView(Context context) {
        this.context = context;
        //用于包裹广告view
        container = new FrameLayout(this.context);
        // Transparent, so only the ad drawn into it is visible.
        container.setBackgroundColor(Color.TRANSPARENT);
    }

    public FrameLayout getContainer() {
        return container;
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void dispose() {

    }
}
