/*
 * Builds the screen in code: a full-screen Dialog with a VideoView and two overlay labels. The
 * countdown label sits top right and the hidden close label top left. A CountdownTimer updates the
 * countdown label and listener.onTimer, and its finish swaps the labels. Close, click and
 * playback-error events reach the CountdownListener. The dialog is shown and onShow fires before
 * the countdown starts.
 */
package com.talrirex.feiniao.ad.reward;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.talrirex.feiniao.ad.ErrorMessage;
import com.talrirex.feiniao.ad.listener.CountdownListener;
import com.talrirex.feiniao.model.ad.AdResponse;
import com.talrirex.feiniao.ui.LinkActivity;
import com.talrirex.feiniao.util.CountdownTimer;

/**
 * Plays a reward video full screen. It counts the ad's countdown (its video length when none is
 * set) down and then offers to close; a tap on the video is a click and opens the landing page.
 */
public class RewardVideoLauncher {

    public void launch(final Activity activity, final AdResponse.AdData ad, final CountdownListener listener) {
        final Dialog screen = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Back does not dismiss the dialog, so only the close label or a playback error ends the
        // screen.
        screen.setCancelable(false);
        FrameLayout root = new FrameLayout(activity);
        final VideoView video = new VideoView(activity);
        root.addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        final TextView countdownText = label(activity, root, Gravity.TOP | Gravity.END);
        final TextView closeText = label(activity, root, Gravity.TOP | Gravity.START);
        closeText.setText("关闭");
        closeText.setVisibility(View.GONE);
        screen.setContentView(root);

        // For example, countdownTime 0 with videoTime 15 counts 15 seconds, while countdownTime 5
        // counts 5 whatever the video length.
        int seconds = ad.countdownTime > 0 ? ad.countdownTime : ad.videoTime;
        // Shows the starting value before the first tick arrives.
        countdownText.setText(String.valueOf(seconds));
        final CountdownTimer countdown = new CountdownTimer(seconds);
        countdown.setListener(new CountdownTimer.Callback() {
            @Override
            public void onTick(long remainingSeconds) {
                countdownText.setText(String.valueOf(remainingSeconds));
                listener.onTimer(remainingSeconds);
            }

            @Override
            public void finish() {
                countdownText.setVisibility(View.GONE);
                closeText.setVisibility(View.VISIBLE);
            }
        });
        // This label becomes visible only after finish(), so the video cannot be closed before the
        // countdown ends.
        closeText.setOnClickListener(v -> {
            video.stopPlayback();
            screen.dismiss();
            listener.onClose();
        });
        // Each ACTION_UP counts as one click. Returning true consumes the whole gesture. With an
        // empty h5Url only onClick fires.
        video.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.onClick();
                if (!TextUtils.isEmpty(ad.h5Url)) {
                    LinkActivity.start(activity, 1, ad.h5Url);
                }
            }
            return true;
        });
        // Cancels the countdown so no ticks reach a dismissed screen. Returning true marks the
        // error handled, so VideoView shows no error dialog of its own.
        video.setOnErrorListener((player, what, extra) -> {
            countdown.cancel();
            screen.dismiss();
            listener.onError(new ErrorMessage(1009, "视频播放失败：" + what));
            return true;
        });
        // Playback starts only once the source set on the next line is prepared.
        video.setOnPreparedListener(player -> video.start());
        video.setVideoURI(Uri.parse(ad.videoUrl));

        // The order matters: the dialog is visible, then onShow, then the first countdown tick.
        screen.show();
        listener.onShow();
        countdown.start();
    }

    private static TextView label(Activity activity, FrameLayout root, int gravity) {
        TextView label = new TextView(activity);
        label.setTextColor(Color.WHITE);
        // Alpha 0x99 makes the black background partly transparent over the video. The padding is
        // in pixels.
        label.setBackgroundColor(0x99000000);
        label.setPadding(24, 12, 24, 12);
        root.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        return label;
    }
}
