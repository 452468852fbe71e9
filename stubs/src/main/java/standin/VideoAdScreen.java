package standin;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

/**
 * A video ad as the ad SDK stand-ins play it: a panel over the activity, full screen or as a
 * dialog, whose "video" runs {@link #VIDEO_MILLIS} and then completes; its button closes it,
 * before or after that.
 */
public final class VideoAdScreen {
    public static final long VIDEO_MILLIS = 15000;

    public interface Listener {
        void onShown();

        void onClicked();

        void onCompleted();

        void onClosed(boolean completed);
    }

    private VideoAdScreen() {
    }

    public static Dialog show(Activity activity, String text, final Listener listener) {
        return show(activity, text, true, listener);
    }

    public static Dialog show(Activity activity, String text, boolean fullScreen, final Listener listener) {
        final Dialog dialog = fullScreen ? new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) : new Dialog(activity);
        final boolean[] completed = {false};
        dialog.setContentView(new StandInAdView(activity, text, "Close", new StandInAdView.Listener() {
            @Override
            public void onShown() {
                listener.onShown();
            }

            @Override
            public void onClicked() {
                listener.onClicked();
            }

            @Override
            public void onClosed() {
                dialog.dismiss();
                listener.onClosed(completed[0]);
            }
        }));
        dialog.setCancelable(false);
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) {
                completed[0] = true;
                listener.onCompleted();
            }
        }, VIDEO_MILLIS);
        return dialog;
    }
}
