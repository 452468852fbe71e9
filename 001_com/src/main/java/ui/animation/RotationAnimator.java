/*
 * Spins a view endlessly about its own centre with a linear rotation; a null view is ignored.
 */
package ui.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * @ClassName RotationAnimator
 * @Description 旋转动画处理器
 */
public class RotationAnimator {

    // 启动旋转动画
    public static void startRotation(View animationView) {
        if (animationView == null) {
            return;
        }

        // 3,600,000 degrees over 20,000,000 ms is 180 degrees per second, one turn every 2 s; the
        // end angle is a whole number of turns, so each RESTART lands on the same visual angle.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0,
                360 * 10000,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(20000000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        animationView.startAnimation(rotateAnimation);

    }
}
