/*
 * Wraps a loading dialog and its spinning image: the constructor builds both at once, show starts
 * the spin before displaying the dialog, and hide dismisses it and stops the spin.
 */
package ui.dialog;

import android.app.Activity;
import android.widget.ImageView;

import com.garbefen.topflowengine.R;
import ui.animation.RotationAnimator;

/**
 * @ClassName LoadingView
 * @Description 加载框
 */
public class LoadingView {

    public ImageView imageView;
    public LoadingDialog dialog;
    public final Activity activity;

    public LoadingView(Activity activity) {
        this.activity = activity;
        initView();
    }

    public void hide() {
        DialogManager.getInstance().dismissDialog(dialog);
        if (null != imageView) {
            imageView.clearAnimation();
        }
    }

    public void initView() {
        dialog = DialogManager.getInstance().createDialog(activity, R.layout.layout_loading);
        // findViewById may return null, so show and hide both check imageView before using it.
        imageView = dialog.findViewById(R.id.mIvUILoading);
    }

    // 启动旋转动画并显示加载框
    public void show() {
        if (null != imageView) {
            RotationAnimator.startRotation(imageView);
        }
        DialogManager.getInstance().showDialog(dialog);
    }
}
