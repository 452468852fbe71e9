/*
 * Fetches one feed ad for a placement on a background task by asking the web view for it, then
 * tells the listener the result on the main thread. doInBackground first waits on the placement's
 * latch from PlacementRegistry. It then resolves a default placement when none was given, and
 * calls the web method with this object and its reflected callback. Finally it blocks on loadLatch
 * for up to the SDK timeout. The callback a and onFailure race on the answered flag, and only the
 * one that sets it first produces a listener call.
 */
package mobi.oneway.sdk.ads.feed2;

import android.os.ConditionVariable;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;
import mobi.oneway.sdk.ads.feed.model.FeedAd;
import mobi.oneway.sdk.common.base.BackgroundTask;
import mobi.oneway.sdk.common.callback.ReportResult;
import mobi.oneway.sdk.common.helper.MainThread;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.core.SdkSettings;
import mobi.oneway.sdk.webview.WebViewManager;

public class FeedAdFetcher extends BackgroundTask {
    private OWFeedAdListener listener;
    private String placementId;
    /**
     * Created in doInBackground before the web call and opened by the callback, so the background
     * thread stops waiting as soon as any answer arrives.
     */
    private ConditionVariable loadLatch;
    /**
     * Set by the first outcome, the web view's answer or a failure; later ones are dropped.
     */
    private final AtomicBoolean answered = new AtomicBoolean();

    public FeedAdFetcher(OWFeedAdListener listener, String placementId) {
        this.listener = listener;
        this.placementId = placementId;
    }

    @Override
    protected void doInBackground() throws Exception {
        // A null placement is resolved to the default inside getLatch. The wait has no time limit
        // and ends only when releaseLatch counts this placement's latch down.
        CountDownLatch latch = PlacementRegistry.getLatch(AdType.feed, placementId);
        try {
            // An interrupt is only printed; the fetch carries on as if the latch had opened.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The web view calls back into a(ReportResult, String) by name
        Method callback = FeedAdFetcher.class.getMethod("a", ReportResult.class, String.class);
        // Must exist before invokeWebMethod, because the callback opens it and may run before the
        // block call below.
        this.loadLatch = new ConditionVariable();
        if (placementId == null) {
            placementId = PlacementRegistry.getDefaultPlacement(AdType.feed);
        }
        // getDefaultPlacement returns "" when no feed placement is registered, so that case throws
        // here instead of calling the web view.
        if (!TextUtils.isEmpty(placementId)) {
            WebViewManager.getInstance().invokeWebMethod("webview", "getFeedAd", null, this, callback, placementId);
        } else {
            throw new Exception(" Default placement not found for AdType: " + AdType.feed);
        }
        // block returns false when the timeout passes without open(), and the thrown exception
        // ends the task as a failure.
        if (!loadLatch.block(SdkSettings.getTimeout())) {
            throw new Exception(" feedad getCampaign timeout.");
        }
    }

    @Override
    protected void onFailure(Throwable throwable) {

        if (answered.compareAndSet(false, true)) {
            notifyError(OnewaySdkError.INITIALIZE_FAILED, throwable.getMessage());
        }
    }

    /**
     * Opens the latch before the answered check, so the waiting thread is released even when this
     * answer comes too late to be reported.
     */
    public void a(ReportResult result, String str) {
        loadLatch.open();
        if (!answered.compareAndSet(false, true)) {
            return;
        }

        if (result.equals(ReportResult.ERROR)) {
            // On ERROR, str must be the exact name of an OnewaySdkError constant, because valueOf
            // throws on any other string.
            notifyError(OnewaySdkError.valueOf(str), "");
        } else {
            // A success with an empty payload counts as no fill.
            if (TextUtils.isEmpty(str)) {
                notifyError(OnewaySdkError.CAMPAIGN_NO_FILL, " no feed ad");
            } else {
                List<IFeedAd> ads = new ArrayList<>();
                // The whole payload string becomes a single FeedAd, so a successful load always
                // delivers a list of exactly one ad.
                ads.add(new FeedAd(str, placementId));
                notifyAdsLoaded(ads);
            }
        }
    }

    /**
     * A null listener drops the result silently; otherwise the call is posted to the main thread.
     */
    private void notifyAdsLoaded(final List<IFeedAd> ads) {
        if (listener != null) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdLoad(ads);
                }
            });
        }
    }

    /**
     * The same null check and main-thread posting apply to errors, including the timeout and
     * missing-placement failures.
     */
    private void notifyError(final OnewaySdkError errorCode, final String msg) {
        if (listener != null) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(errorCode, msg);
                }
            });
        }
    }
}
