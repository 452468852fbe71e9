/*
 * Holds the left, top, right and bottom edges of a display area, clamping any negative coordinate
 * to zero as it is built.
 */
package com.mob.adpush.overlay;

/**
 * 坐标，描述一个View的上下左右的坐标，负值按0处理
 */

public class Bounds {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Bounds(int left, int top, int right, int bottom) {
        this.left = Math.max(left, 0);
        this.top = Math.max(top, 0);
        this.right = Math.max(right, 0);
        this.bottom = Math.max(bottom, 0);
    }
}
