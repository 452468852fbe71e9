/*
 * Records the last down and up of a press on a feed ad's view, so that a click report can carry
 * them. FeedAd passes every touch event of the view to onTouch and hands this object to its click
 * report.
 */
package mobi.oneway.sdk.ads.feed2;

import android.view.MotionEvent;
import android.view.View;

/**
 * The last press on a feed ad's view: when and where it went down and up, on the screen and
 * within the view.
 */
public class FeedTouchInfo {
    private final View contentView;
    private long actionDownTime;
    private long actionUpTime;
    private float downX;
    private float downY;
    private float upX;
    private float upY;
    private float downOffsetX;
    private float downOffsetY;
    private float upOffsetX;
    private float upOffsetY;

    public FeedTouchInfo(View contentView) {
        this.contentView = contentView;
    }

    /**
     * Only the masked down and up actions are stored; moves, cancels and extra pointers change
     * nothing. A cancelled press therefore keeps its new down values beside the up values of the
     * press before, and before any press every value is zero.
     */
    public void onTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            actionDownTime = System.currentTimeMillis();
            // Raw coordinates are on the screen, while getX and getY are relative to the view: a
            // press at screen x 300 on a view whose left edge sits at screen x 100 gives downX 300
            // and downOffsetX 200.
            downX = event.getRawX();
            downY = event.getRawY();
            downOffsetX = event.getX();
            downOffsetY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            actionUpTime = System.currentTimeMillis();
            upX = event.getRawX();
            upY = event.getRawY();
            upOffsetX = event.getX();
            upOffsetY = event.getY();
        }
    }

    public View getContentView() {
        return contentView;
    }

    public long getActionDownTime() {
        return actionDownTime;
    }

    public long getActionUpTime() {
        return actionUpTime;
    }

    public float getDownX() {
        return downX;
    }

    public float getDownY() {
        return downY;
    }

    public float getUpX() {
        return upX;
    }

    public float getUpY() {
        return upY;
    }

    public float getDownOffsetX() {
        return downOffsetX;
    }

    public float getDownOffsetY() {
        return downOffsetY;
    }

    public float getUpOffsetX() {
        return upOffsetX;
    }

    public float getUpOffsetY() {
        return upOffsetY;
    }

    /**
     * Width and height are read when asked, not at touch time, so they reflect the view's current
     * layout.
     */
    public int getContentViewWidth() {
        return contentView.getWidth();
    }

    public int getContentViewHeight() {
        return contentView.getHeight();
    }
}
