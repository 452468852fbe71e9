/*
 * Shows, dismisses and builds loading dialogs through a stateless lazily created singleton,
 * guarding each call on the dialog's current showing state.
 */
package ui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.garbefen.topflowengine.R;

/**
 * @ClassName DialogManager
 * @Description 对话框管理器
 */
public class DialogManager {
    public static volatile DialogManager instance;

    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    // 显示对话框
    public void showDialog(LoadingDialog dialog) {
        // Makes repeated show calls a no-op while the dialog is visible; a null dialog is ignored.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    // 关闭对话框
    public void dismissDialog(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            // An exception from dismiss is printed and not rethrown.
            try {
                dialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    // 创建加载对话框
    public LoadingDialog createDialog(Context context, int layoutResID) {
        // Every dialog is centred and uses the Theme_Dialog style; only the layout varies per
        // call.
        return new LoadingDialog(
                context,
                layoutResID,
                R.style.Theme_Dialog,
                Gravity.CENTER);
    }
}
