package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.StandInAdView;

/**
 * Stand-in for the GDT ad SDK's splash ad: fetched for its placement id and shown in the
 * container, presented once on screen, clicked through its panel, and dismissed by its skip
 * button or after {@link #SHOW_MILLIS} on screen.
 */
public class SplashAD {
    public static final long SHOW_MILLIS = 5000;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, this fetches nothing and never calls onADTick during the countdown; the
     * ad is dismissed only once, by skip or after SHOW_MILLIS.
     */
    public void fetchAndShowIn(final ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(AdError.emptyPosId());
                return;
            }
            final StandInAdView[] view = new StandInAdView[1];
            view[0] = new StandInAdView(context, "GDT splash ad for " + posId, "Skip", new StandInAdView.Listener() {
                @Override
                public void onShown() {
                    listener.onADPresent();
                    listener.onADExposure();
                    view[0].postDelayed(() -> dismiss(container, view[0]), SHOW_MILLIS);
                }

                @Override
                public void onClicked() {
                    listener.onADClicked();
                }

                @Override
                public void onClosed() {
                    dismiss(container, view[0]);
                }
            });
            listener.onADLoaded(System.currentTimeMillis() + SHOW_MILLIS);
            container.addView(view[0]);
        });
    }

    private void dismiss(ViewGroup container, StandInAdView view) {
        if (!dismissed) {
            dismissed = true;
            container.removeView(view);
            listener.onADDismissed();
        }
    }
}
