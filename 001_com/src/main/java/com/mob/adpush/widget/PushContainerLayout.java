package com.mob.adpush.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.mob.adpush.overlay.Bounds;
import com.mob.adpush.utils.AdPosition;
import com.mob.adpush.utils.ScreenUtils;

/**
 * The layer a floating ad lives in: it spans the screen and keeps the ad inside its bounds, at
 * its position.
 */
public class PushContainerLayout extends FrameLayout {

    public PushContainerLayout(Context context) {
        super(context);
    }

    /**
     * Keeps the content inside the bounds, given in screen pixels.
     */
    public void applyBounds(Bounds bounds) {
        // Right and bottom padding are the gaps from the bounds to the screen's edges. On a 1080
        // px wide screen, right 1000 pads 80. Bounds past the screen pad 0.
        setPadding(bounds.left, bounds.top,
                Math.max(0, ScreenUtils.getScreenWidth(getContext()) - bounds.right),
                Math.max(0, ScreenUtils.getScreenHeight(getContext()) - bounds.bottom));
    }

    public void setPosition(AdPosition position) {
        // Applies only to the children present now; children added later keep their own params.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, position.gravity));
        }
    }

    /**
     * Takes the layer off the screen, once a running exit animation has ended.
     */
    public void remove() {
        Animation exit = getAnimation();
        // An animation that has not started or has already ended would never call back, so the
        // layer detaches at once.
        if (exit != null && exit.hasStarted() && !exit.hasEnded()) {
            // This replaces any listener the animation already had.
            exit.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Posted, so the view is not removed from inside the animation's own callback.
                    post(() -> detach());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            detach();
        }
    }

    private void detach() {
        // Does nothing when the layer was never added or has already been removed.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
