package com.umeng.message;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.api.UPushAdApi;
import com.umeng.message.api.UPushRegisterCallback;

import java.security.MessageDigest;

import standin.StandInAdView;

/**
 * Stand-in for Umeng's push agent. Registering answers a device token made from the app key and
 * the device's Android id (it fails before the SDK is started with an app key). Once the app has
 * started, the notification ad counts as shown at once, and the banner ad shows in the activity;
 * the ad callback hears both.
 */
public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UPushAdApi.AdCallback adCallback;
    private boolean adAutoLoad;
    private boolean started;
    private String deviceToken;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setAdAutoLoadEnable(boolean enabled) {
        adAutoLoad = enabled;
    }

    /**
     * The real SDK gets the token from Umeng's servers, but this hashes the app key and Android id
     * locally, so the same key and device always give the same token.
     */
    public void register(final UPushRegisterCallback callback) {
        main.post(() -> {
            String appKey = UMConfigure.getAppKey();
            if (TextUtils.isEmpty(appKey)) {
                callback.onFailure("-1", "the SDK has no app key");
                return;
            }
            deviceToken = md5(appKey + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            callback.onSuccess(deviceToken);
        });
    }

    /**
     * The token the device registered with, or null.
     */
    public String getRegistrationId() {
        return deviceToken;
    }

    public void setAdCallback(UPushAdApi.AdCallback callback) {
        adCallback = callback;
    }

    public void onAppStart() {
        started = true;
        if (adAutoLoad) {
            loadNotificationAd();
        }
    }

    /**
     * The real SDK shows a notification, but this posts none; it only reports the show to the
     * callback, and only after onAppStart.
     */
    public void loadNotificationAd() {
        main.post(() -> {
            if (started && adCallback != null) {
                adCallback.onShow(UPushAdApi.AdType.NOTIFICATION);
            }
        });
    }

    public void loadBannerAd(final Activity activity) {
        main.post(() -> {
            final ViewGroup content = activity.findViewById(android.R.id.content);
            final StandInAdView[] banner = new StandInAdView[1];
            banner[0] = new StandInAdView(activity, "Umeng banner ad", "Close", new StandInAdView.Listener() {
                @Override
                public void onShown() {
                    if (adCallback != null) {
                        adCallback.onShow(UPushAdApi.AdType.BANNER);
                    }
                }

                @Override
                public void onClicked() {
                    if (adCallback != null) {
                        adCallback.onClicked(UPushAdApi.AdType.BANNER);
                    }
                }

                @Override
                public void onClosed() {
                    content.removeView(banner[0]);
                }
            });
            content.addView(banner[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
        });
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
