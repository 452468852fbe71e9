/*
 * Each constant carries the Gravity value that PushContainerLayout.setPosition gives every child.
 * START and END follow layout direction, so sides swap in right-to-left layouts.
 */
package com.mob.adpush.utils;

import android.view.Gravity;

/**
 * Where a floating ad sits in its area.
 */
public enum AdPosition {
    DEFAULT(Gravity.CENTER),
    BOTTOM_RIGHT(Gravity.BOTTOM | Gravity.END),
    CENTER_RIGHT(Gravity.CENTER_VERTICAL | Gravity.END),
    TOP_RIGHT(Gravity.TOP | Gravity.END),
    BOTTOM_LEFT(Gravity.BOTTOM | Gravity.START),
    CENTER_LEFT(Gravity.CENTER_VERTICAL | Gravity.START),
    TOP_LEFT(Gravity.TOP | Gravity.START);

    public final int gravity;

    AdPosition(int gravity) {
        this.gravity = gravity;
    }
}
