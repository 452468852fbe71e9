/*
 * Base for push message views. The constructor clamps the bounds to the screen, creates the
 * container, builds content through the subclass's createView and bindView, and then places the
 * container at those bounds. attachContainer later inserts the container into the activity's
 * content frame under a fresh id. Because createView runs inside the base constructor, fields a
 * subclass assigns in its own constructor are still unset when it is called.
 */
package com.mob.adpush.image;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mob.adpush.PushMessage;
import com.mob.adpush.overlay.Bounds;
import com.mob.adpush.utils.AdLogger;
import com.mob.adpush.utils.ScreenUtils;
import com.mob.adpush.widget.PushContainerLayout;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 推送View基类（负责容器布局创建）
 */
public abstract class PushView implements View.OnClickListener {
    /**
     * The id the next container gets; ids run up to 0x00FFFFFF, then start again at 1.
     */
    private static final AtomicInteger nextId = new AtomicInteger(1);

    public PushContainerLayout container;

    public PushView(Activity context, PushMessage msg) {
        this(context, msg, new Bounds(0, 0, ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context)));
    }


    /**
     * Only right and bottom are clamped, and the passed Bounds object itself is changed; left and
     * top are used as given.
     */
    public PushView(Activity context, PushMessage msg, Bounds bounds) {
        clampToScreen(context, bounds);
        this.container = new PushContainerLayout(context);
        this.show(context, msg, bounds);
    }

    private void clampToScreen(Activity context, Bounds bounds) {
        int maxW = ScreenUtils.getScreenWidth(context);
        int maxH = ScreenUtils.getScreenHeight(context);

        bounds.right = Math.min(bounds.right, maxW);
        bounds.bottom = Math.min(bounds.bottom, maxH);
    }

    public void show(Activity context, PushMessage msg, Bounds bounds) {
        View content = createView(context, msg, bounds);
        this.bindView(content, msg);
        this.container.addView(content);
        this.container.applyBounds(bounds);
    }


    /**
     * 创建推送内容 View
     */
    public abstract View createView(Activity context, PushMessage msg, Bounds position);

    /**
     * Hook for subclasses to attach data or listeners to the created content; it does nothing by
     * default.
     */
    public void bindView(View contentView, PushMessage msg) {
    }

    public void attachContainer(final Activity context) {
        final FrameLayout layout = container;
        try {
            // Expects the decor view's first child to be a LinearLayout whose second child is the
            // content frame; any other structure throws, and the error is only logged, leaving the
            // container unattached.
            FrameLayout root = (FrameLayout) context.getWindow().getDecorView();    //DecorView
            LinearLayout contentView = (LinearLayout) root.getChildAt(0);
            FrameLayout content = (FrameLayout) contentView.getChildAt(1);
            int id;
            int next;
            // The compare-and-set retries until this caller claims the current id, so concurrent
            // callers get distinct ids; when 0x00FFFFFF is handed out, the counter wraps to 1.
            do {
                id = nextId.get();
                next = id + 1;
                // 超出 View id 可用范围后从 1 重新开始
                if (next > 0x00FFFFFF) {
                    next = 1;
                }
            } while (!nextId.compareAndSet(id, next));
            layout.setId(id);
            layout.setBackgroundColor(Color.TRANSPARENT);
            content.addView(layout);
            // addView has given the container default FrameLayout parameters, which are then
            // widened to fill the content frame.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } catch (Exception e) {
            //may cause CCE
            AdLogger.getInstance().warn("修改了decroview导致异常");
        }
    }

    public boolean isShowing() {
        return container != null && container.getVisibility() == View.VISIBLE;
    }

}
