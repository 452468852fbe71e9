package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog that shows one layout, placed by the given gravity.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int layoutResID, int themeResId, int gravity) {
        super(context, themeResId);
        setContentView(layoutResID);
        Window window = getWindow();
        // getWindow can return null. Then the gravity is not applied and the theme's placement
        // stands.
        if (window != null) {
            window.setGravity(gravity);
        }
    }
}
