/*
 * Shows an image ad as a floating icon with a close button over an Activity, inside the container
 * inherited from PushView. create stores the cover bitmap in a shared static and fills in
 * full-screen bounds when none are given. show inflates the layout, sizes the icon, places it by
 * photoLocation, picks enter and exit animations and may start an auto-close timer;
 * attachContainer plays the enter animation and reports the impression. A tap on the icon or on
 * the close button runs dismiss, which plays the exit animation, removes and drops the container,
 * and ten seconds later asks AdPushManager to process its queued ads. show must run before
 * attachContainer or dismiss, since both read the animation pair that show sets.
 */
package com.mob.adpush.overlay;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.mob.adpush.PushMessage;
import com.mob.adpush.R;
import com.mob.adpush.dispatch.AdActionManager;
import com.mob.adpush.dispatch.AdPushManager;
import com.mob.adpush.image.PushView;
import com.mob.adpush.utils.AdLogger;
import com.mob.adpush.utils.AdPosition;
import com.mob.adpush.utils.ScreenUtils;
import com.mob.tools.cache.n;

/**
 * 悬浮图标广告View，显示在Activity之上
 */

public class IconAdView extends PushView {
    /**
     * Static, so each create call replaces the bitmap that createView puts into the image for
     * every IconAdView; create assigns it before constructing, so the new view is built with this
     * cover.
     */
    private static Bitmap icon;
    /**
     * Set only by show; attachContainer and dismiss dereference it without a null check, so both
     * depend on show having run first.
     */
    private AnimationPair animations;
    /**
     * Kept because attachContainer and onClick receive no ad argument but need it for impression
     * tracking and click handling.
     */
    private PushMessage adInfo;

    /**
     * Private so that instances come only from create, which supplies the static icon and non-null
     * bounds.
     */
    private IconAdView(Activity context, PushMessage adInfo, Bounds bounds) {
        super(context, adInfo, bounds);
        this.adInfo = adInfo;
    }

    /**
     * A null bounds becomes the whole screen, e.g. a 1080x1920 screen gives Bounds(0, 0, 1080,
     * 1920); any negative values in a passed bounds were already clamped to zero by Bounds.
     */
    public static IconAdView create(Activity context, Bitmap cover, PushMessage adInfo, Bounds bounds) {
        icon = cover;
        if (bounds == null) {
            bounds = new Bounds(0, 0, ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context));
        }
        return new IconAdView(context, adInfo, bounds);

    }

    @Override
    public View createView(Activity context, PushMessage adInfo, Bounds bounds) {
        View view = LayoutInflater.from(context).inflate(n.o(context, "adpush_in_app_icon"), null, false);
        ImageView imageView = view.findViewById(n.n(context, "ivImg"));
        ImageView ivClose = view.findViewById(n.n(context, "ivClose"));
        // The layout is inflated with no parent, so the root gets explicit WRAP_CONTENT params
        // here before it is added to the container.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The icon may not exceed the smaller side of the bounds, e.g. bounds of 0, 0, 300, 800
        // cap it at 300 pixels.
        int sizeByScreen = Math.min(bounds.right - bounds.left, bounds.bottom - bounds.top);

        // Orientation is read from the system resources rather than the Activity's own
        // configuration; in portrait the size limit is a quarter of the screen width, otherwise a
        // quarter of the screen height.
        int orientation = Resources.getSystem().getConfiguration().orientation;
        int size;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            int width = ScreenUtils.getScreenWidth(context);
            width /= 4;
            // For example a 1080-pixel-wide portrait screen gives 270, and full-screen bounds of
            // 1080x1920 give a cap of 1080, so the icon is 270x270; bounds only 200 wide would
            // shrink it to 200x200.
            size = Math.min(width, sizeByScreen);
        } else {
            int width = ScreenUtils.getScreenHeight(context);
            width /= 4;
            size = Math.min(width, sizeByScreen);
        }

        // Only the image is resized to the square size; the close button keeps the size from the
        // layout.
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = size;
        lp.width = size;
        imageView.setLayoutParams(lp);
        // Reads the static icon, so the bitmap passed to the most recent create call is the one
        // shown.
        imageView.setImageBitmap(icon);
        // Both the image and the close button route to onClick, which tells them apart by view id.
        imageView.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        return view;
    }

    @Override
    public void attachContainer(Activity context) {
        // After the superclass attach, the enter animation runs only if show chose one; the
        // impression is then reported through the ad's showHook tracking URL and, when a listener
        // is registered, through its onAdShow.
        super.attachContainer(context);
        if (animations.enterAnim != null) {
            container.startAnimation(animations.enterAnim);
        }
        AdActionManager.getInstance().sendTrackingUrl(context, adInfo.showHook, adInfo);
        if (AdPushManager.getInstance().getAdListener() != null) {
            AdPushManager.getInstance().getAdListener().onAdShow();
        }
    }

    @Override
    public void show(Activity context, PushMessage adInfo, Bounds bounds) {
        // The new view is added to the container first, and the container is then given the bounds
        // and a screen position.
        View view = createView(context, adInfo, bounds);
        container.addView(view);
        container.applyBounds(bounds);
        // photoLocation 1 to 3 map to right-side positions and 4 to 6 to left-side ones; any other
        // value, including 0, keeps AdPosition.DEFAULT.
        AdPosition adPosition = AdPosition.DEFAULT;
        switch (adInfo.photoLocation) {
            case 1:
                adPosition = AdPosition.BOTTOM_RIGHT;
                break;
            case 2:
                adPosition = AdPosition.CENTER_RIGHT;
                break;
            case 3:
                adPosition = AdPosition.TOP_RIGHT;
                break;
            case 4:
                adPosition = AdPosition.BOTTOM_LEFT;
                break;
            case 5:
                adPosition = AdPosition.CENTER_LEFT;
                break;
            case 6:
                adPosition = AdPosition.TOP_LEFT;

        }
        container.setPosition(adPosition);
        // 根据显示位置、打开方式和关闭方式选择进出场动画
        AnimationPair animationPair = new AnimationPair();
        // A null animation here means that transition is not played. Locations 1 to 3 use the
        // right-hand slide resources and 4 to 6 the left-hand ones, while the gradient resources
        // are shared by all six.
        Animation enterAnim = null;
        Animation exitAnim = null;
        // In every location branch openType 2 selects the side enter animation, 3 the gradient
        // enter and 1 none, while closeType 1 selects the side exit, 2 the gradient exit and 0
        // none. Pairs outside these, such as openType 1 with closeType 0, an openType of 4, or a
        // photoLocation outside 1 to 6, leave both animations null.
        if (adInfo.photoLocation == 1) {
            if (adInfo.openType == 2 && adInfo.closeType == 1) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_right);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_right);
            } else if (adInfo.openType == 2 && adInfo.closeType == 2) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_right);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            } else if (adInfo.openType == 2 && adInfo.closeType == 0) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_right);
            } else if (adInfo.openType == 3 && adInfo.closeType == 1) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_right);
            } else if (adInfo.openType == 3 && adInfo.closeType == 2) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            } else if (adInfo.openType == 3 && adInfo.closeType == 0) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
            } else if (adInfo.openType == 1 && adInfo.closeType == 1) {
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_right);
            } else if (adInfo.openType == 1 && adInfo.closeType == 2) {
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            }
        } else if (adInfo.photoLocation == 2) {
            if (adInfo.openType == 2 && adInfo.closeType == 1) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_right);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_right);
            } else if (adInfo.openType == 2 && adInfo.closeType == 2) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_right);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            } else if (adInfo.openType == 2 && adInfo.closeType == 0) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_right);
            } else if (adInfo.openType == 3 && adInfo.closeType == 1) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_right);
            } else if (adInfo.openType == 3 && adInfo.closeType == 2) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            } else if (adInfo.openType == 3 && adInfo.closeType == 0) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
            } else if (adInfo.openType == 1 && adInfo.closeType == 1) {
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_right);
            } else if (adInfo.openType == 1 && adInfo.closeType == 2) {
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            }
        } else if (adInfo.photoLocation == 3) {
            if (adInfo.openType == 2 && adInfo.closeType == 1) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_right);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_right);
            } else if (adInfo.openType == 2 && adInfo.closeType == 2) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_right);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            } else if (adInfo.openType == 2 && adInfo.closeType == 0) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_right);
            } else if (adInfo.openType == 3 && adInfo.closeType == 1) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_right);
            } else if (adInfo.openType == 3 && adInfo.closeType == 2) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            } else if (adInfo.openType == 3 && adInfo.closeType == 0) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
            } else if (adInfo.openType == 1 && adInfo.closeType == 1) {
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_right);
            } else if (adInfo.openType == 1 && adInfo.closeType == 2) {
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            }
        } else if (adInfo.photoLocation == 4) {
            // Example: photoLocation 4 with openType 3 and closeType 1 loads
            // adpush_dialog_enter_gradient to enter and adpush_dialog_exit_left to exit.
            if (adInfo.openType == 2 && adInfo.closeType == 1) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_left);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_left);
            } else if (adInfo.openType == 2 && adInfo.closeType == 2) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_left);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            } else if (adInfo.openType == 2 && adInfo.closeType == 0) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_left);
            } else if (adInfo.openType == 3 && adInfo.closeType == 1) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_left);
            } else if (adInfo.openType == 3 && adInfo.closeType == 2) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            } else if (adInfo.openType == 3 && adInfo.closeType == 0) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
            } else if (adInfo.openType == 1 && adInfo.closeType == 1) {
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_left);
            } else if (adInfo.openType == 1 && adInfo.closeType == 2) {
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            }
        } else if (adInfo.photoLocation == 5) {
            if (adInfo.openType == 2 && adInfo.closeType == 1) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_left);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_left);
            } else if (adInfo.openType == 2 && adInfo.closeType == 2) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_left);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            } else if (adInfo.openType == 2 && adInfo.closeType == 0) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_left);
            } else if (adInfo.openType == 3 && adInfo.closeType == 1) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_left);
            } else if (adInfo.openType == 3 && adInfo.closeType == 2) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            } else if (adInfo.openType == 3 && adInfo.closeType == 0) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
            } else if (adInfo.openType == 1 && adInfo.closeType == 1) {
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_left);
            } else if (adInfo.openType == 1 && adInfo.closeType == 2) {
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            }
        } else if (adInfo.photoLocation == 6) {
            if (adInfo.openType == 2 && adInfo.closeType == 1) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_left);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_left);
            } else if (adInfo.openType == 2 && adInfo.closeType == 2) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_left);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            } else if (adInfo.openType == 2 && adInfo.closeType == 0) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_left);
            } else if (adInfo.openType == 3 && adInfo.closeType == 1) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_left);
            } else if (adInfo.openType == 3 && adInfo.closeType == 2) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            } else if (adInfo.openType == 3 && adInfo.closeType == 0) {
                enterAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_enter_gradient);
            } else if (adInfo.openType == 1 && adInfo.closeType == 1) {
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_left);
            } else if (adInfo.openType == 1 && adInfo.closeType == 2) {
                exitAnim = AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_exit_gradient);
            }
        }
        animationPair.enterAnim = enterAnim;
        animationPair.exitAnim = exitAnim;
        // Stored for attachContainer, which plays the enter animation, and dismiss, which plays
        // the exit animation.
        animations = animationPair;


        // Auto-close applies only when timeShowType is 1 and showTime is positive; showTime is in
        // seconds and is multiplied as a long, so 5 becomes a 5000 ms countdown whose 1000 ms
        // ticks do nothing.
        if (adInfo.timeShowType == 1 && adInfo.showTime > 0) {
            new CountDownTimer(adInfo.showTime * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The timer keeps running after a click has dismissed the ad, so it calls
                    // dismiss only while isShowing is true, since dismiss dereferences container
                    // and then sets it to null.
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }.start();
        }
    }

    /**
     * Plays the exit animation if show chose one, then detaches the container and drops the
     * reference; because container is left null, this must run at most once per shown ad.
     */
    public void dismiss() {
        if (animations.exitAnim != null) {
            container.startAnimation(animations.exitAnim);
        }
        container.remove();

        container = null;

        //悬浮广告展示结束后，10秒后尝试再次展示可能存在的列表中的广告
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any Throwable from processing the queued ads is logged instead of thrown, so it
                // cannot escape into the main-thread Handler.
                try {
                    AdPushManager.getInstance().processCachedAds();
                } catch (Throwable throwable) {
                    AdLogger.getInstance().error(throwable);
                }
            }
        }, 10000L);

    }

    @Override
    public void onClick(View view) {
        // View ids are resolved by name on each click. The close button dismisses and then calls
        // the listener's onAdClose; a tap on the image dismisses and then hands the stored ad to
        // AdActionManager.handleClick, and this path does not call onAdClose here.
        if (view.getId() == n.n(view.getContext(), "ivClose")) {
            dismiss();
            if (AdPushManager.getInstance().getAdListener() != null) {
                AdPushManager.getInstance().getAdListener().onAdClose();
            }
        } else if (view.getId() == n.n(view.getContext(), "ivImg")) {
            dismiss();
            AdActionManager.getInstance().handleClick(view.getContext(), adInfo);
        }
    }

    /**
     * Enter and exit animations chosen by show; either may be null, meaning that transition is
     * skipped.
     */
    private static class AnimationPair {
        Animation enterAnim;
        Animation exitAnim;

    }
}
