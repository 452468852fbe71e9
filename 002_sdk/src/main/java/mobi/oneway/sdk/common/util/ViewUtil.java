package mobi.oneway.sdk.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ViewUtil {

    /**
     * The activity a view lives in, found through its context's wrappers, or null.
     */
    public static Activity getActivity(View view) {
        Context context = view == null ? null : view.getContext();
        // Unwraps nested ContextWrappers, such as a themed wrapper around an activity. The walk
        // stops at the first context that is not a wrapper, and then the result is null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Detaches the view from its parent; a null view or one without a parent is left as it is.
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static boolean isAttached(View view) {
        return view != null && view.isAttachedToWindow();
    }

    /**
     * isShown is true only when this view and every ancestor are VISIBLE, so a hidden parent
     * counts as not visible.
     */
    public static boolean isVisible(View view) {
        return view != null && view.isShown();
    }

    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height) {
        return new RelativeLayout.LayoutParams(width, height);
    }

    /**
     * Rounds to the nearest pixel. For example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
