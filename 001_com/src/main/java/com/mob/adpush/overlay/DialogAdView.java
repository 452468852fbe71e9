package com.mob.adpush.overlay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mob.adpush.PushMessage;
import com.mob.adpush.R;
import com.mob.adpush.dispatch.AdActionManager;
import com.mob.adpush.dispatch.AdPushManager;
import com.mob.adpush.image.PushView;
import com.mob.tools.cache.g;
import com.mob.tools.cache.n;

import java.util.ArrayList;

/**
 * 应用内消息广告View：屏幕底部的消息卡片。The card comes in one of four layouts by adStyle (3
 * nativ, 4 banner, 6 pure, others card) and slides up from the bottom; a tap opens the ad, its
 * close button closes it, and with timeShowType 1 it closes itself after showTime seconds.
 */
public class DialogAdView extends PushView {
    /**
     * Static like IconAdView's icon: createView() runs inside the superclass constructor, before
     * this instance's fields are set. Index 0 is the picture, index 1 the app's icon.
     */
    private static ArrayList<Bitmap> images;
    private final PushMessage adInfo;

    /**
     * Private because create() must set the static images before super runs createView() in this
     * constructor.
     */
    private DialogAdView(Activity context, PushMessage adInfo) {
        super(context, adInfo);
        this.adInfo = adInfo;
    }

    /**
     * Each call replaces the images for every DialogAdView. The list must not be null, since
     * createView() calls isEmpty() on it.
     */
    public static DialogAdView create(Activity context, PushMessage adInfo, ArrayList<Bitmap> bitmaps) {
        images = bitmaps;
        return new DialogAdView(context, adInfo);
    }

    @Override
    public View createView(Activity context, PushMessage msg, Bounds bounds) {
        // Layouts are found by name at run time, so each of these names must exist among the app's
        // layout resources.
        String layout = msg.adStyle == 3 ? "adpush_in_app_msg_nativ"
                : msg.adStyle == 4 ? "adpush_in_app_msg_banner"
                : msg.adStyle == 6 ? "adpush_in_app_msg_pure" : "adpush_in_app_msg_card";
        View view = LayoutInflater.from(context).inflate(n.o(context, layout), null, false);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ((TextView) view.findViewById(n.n(context, "tvTitle"))).setText(msg.title);
        ((TextView) view.findViewById(n.n(context, "tvContent"))).setText(msg.content);
        ImageView picture = view.findViewById(n.n(context, "ivImg"));
        // A layout without ivImg gives null here. An empty list keeps the layout's own picture.
        if (picture != null && !images.isEmpty()) {
            picture.setImageBitmap(images.get(0));
        }
        // appNameShowType 2 hides the app's name and icon.
        View logo = view.findViewById(n.n(context, "llLogo"));
        logo.setVisibility(msg.appNameShowType == 2 ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(n.n(context, "tvAppName")))
                .setText(TextUtils.isEmpty(msg.appName) ? g.w0(context).B() : msg.appName);
        // The icon is set only when a second bitmap came; otherwise the layout's default icon
        // stays.
        if (images.size() > 1) {
            ((ImageView) view.findViewById(n.n(context, "ivIcon"))).setImageBitmap(images.get(1));
        }
        // Both views report to onClick(), which tells them apart by view id.
        view.findViewById(n.n(context, "llView")).setOnClickListener(this);
        view.findViewById(n.n(context, "ivClose")).setOnClickListener(this);
        return view;
    }

    @Override
    public void attachContainer(Activity context) {
        super.attachContainer(context);
        // This animates the container that super.attachContainer() has just put on screen.
        container.startAnimation(AnimationUtils.loadAnimation(context, R.anim.adpush_dialog_up));
        AdActionManager.getInstance().sendTrackingUrl(context, adInfo.showHook, adInfo);
        if (AdPushManager.getInstance().getAdListener() != null) {
            AdPushManager.getInstance().getAdListener().onAdShow();
        }
        // Closes itself only with timeShowType 1 and a positive time: showTime 5 closes after 5000
        // ms. isShowing() keeps an already closed card from being dismissed again.
        if (adInfo.timeShowType == 1 && adInfo.showTime > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (isShowing()) {
                    dismiss();
                }
            }, adInfo.showTime * 1000L);
        }
    }

    /**
     * Slides the card out and takes it off the screen; ten seconds later a cached ad may show.
     */
    public void dismiss() {
        // The exit animation must start before remove(), which detaches only after a running
        // animation ends.
        container.startAnimation(AnimationUtils.loadAnimation(container.getContext(), R.anim.adpush_dialog_down));
        container.remove();
        container = null;
        // Runs on every dismiss, whether the card was closed, clicked or timed out.
        new Handler(Looper.getMainLooper()).postDelayed(() -> AdPushManager.getInstance().processCachedAds(), 10000);
    }

    @Override
    public void onClick(View view) {
        // The card closes on every click. Only the close button reports onAdClose; any other view
        // counts as an ad click.
        dismiss();
        if (view.getId() == n.n(view.getContext(), "ivClose")) {
            if (AdPushManager.getInstance().getAdListener() != null) {
                AdPushManager.getInstance().getAdListener().onAdClose();
            }
        } else {
            AdActionManager.getInstance().handleClick(view.getContext(), adInfo);
        }
    }
}
