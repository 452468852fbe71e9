/*
 * Shows a splash ad inside a container the caller supplies, on a background task. The constructor
 * looks up the monitor and records the container's activity. doInBackground does nothing once
 * SplashController reports destroyed. Otherwise it posts the adding of a SplashLayout to the main
 * thread, waits up to the SDK timeout for that to finish, and then asks AdWebCommands to show or
 * fetch the ad. Every failure, including exceptions caught by onFailure, is reported to the
 * monitor through SplashController.reportError.
 */
package mobi.oneway.sdk.ads.splash2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.sdk.ads.AdWebCommands;
import mobi.oneway.sdk.ads.SdkExecutor;
import mobi.oneway.sdk.common.base.BackgroundTask;
import mobi.oneway.sdk.common.helper.Logger;
import mobi.oneway.sdk.common.helper.MainThread;
import mobi.oneway.sdk.common.util.ViewUtil;
import mobi.oneway.sdk.core.ActivityHolder;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.core.SdkSettings;
import mobi.oneway.sdk.utils.SdkVersion;
import mobi.oneway.sdk.views.SplashLayout;

public class SplashAdTask extends BackgroundTask {
    private AdMonitor monitor;
    private CountDownLatch addedLatch;
    private String placementId;
    private ViewGroup container;
    /**
     * Written on the main thread and read on the background thread after the latch is awaited. The
     * countDown/await pair makes the write visible to the reader.
     */
    private boolean containerAdded;
    private Integer adIndex;

    /**
     * The monitor is looked up once, at construction, by placement id, the splash type and index.
     */
    public SplashAdTask(String placementId, ViewGroup container, Integer index) {
        monitor = (AdMonitor) PlacementRegistry.getObject(placementId, AdType.splash, index);
        this.container = container;
        this.placementId = placementId;
        this.adIndex = index;
        // An activity is recorded only when the container resolves to one; otherwise
        // ActivityHolder is left unchanged.
        Activity activity = ViewUtil.getActivity(container);
        if (activity != null) {
            ActivityHolder.setActivity(activity);
        }
    }

    @Override
    protected void doInBackground() throws Exception {
        SdkExecutor.prepare();
        if (!SplashController.isDestroyed()) {
            addedLatch = new CountDownLatch(1);
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        SplashLayout splashLayout = new SplashLayout(ActivityHolder.getContext());
                        container.addView(splashLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        containerAdded = true;
                    } catch (Exception e) {
                        Logger.log("splash containerView add splashLayout failed", e);
                    } finally {
                        // Counting down in finally means a failed addView releases the background
                        // thread at once, without waiting for the timeout.
                        addedLatch.countDown();
                    }
                }
            });

            // The default placement is resolved while the main thread is still adding the layout.
            if (placementId == null) {
                placementId = PlacementRegistry.getDefaultPlacement(AdType.splash);
            }
            if (!TextUtils.isEmpty(placementId)) {
                // await returns after the timeout even if the runnable never ran. In that case
                // containerAdded stays false and SHOW_ERROR is reported. With no placement,
                // NOT_INITIALIZED is reported without waiting, even though the layout may still be
                // added.
                addedLatch.await(SdkSettings.getTimeout(), TimeUnit.MILLISECONDS);
                if (!containerAdded) {
                    SplashController.reportError(monitor, OnewaySdkError.SHOW_ERROR, "container addView error");
                } else {
                    showAd();
                }
            } else {
                SplashController.reportError(monitor, OnewaySdkError.NOT_INITIALIZED, "No placement found for AdType: splash.");
            }
        }
    }

    @Override
    protected void onFailure(Throwable throwable) {
        Logger.log("Exception to show splash ad.", throwable);
        // Exceptions from the background work reach the monitor as SHOW_ERROR carrying the
        // exception's message.
        SplashController.reportError(monitor, OnewaySdkError.SHOW_ERROR, throwable.getMessage());
    }

    private void showAd() throws NoSuchMethodException {
        // SDK version code 249 or above calls showAd with the placement, the index and a true
        // flag; lower versions call fetchAd. A false result from either is reported as a timeout.
        if (SdkVersion.getVersionCode() >= 249 ?
                !AdWebCommands.showAd(placementId, null, null, true, adIndex) : !AdWebCommands.fetchAd(placementId, adIndex)) {
            SplashController.reportError(monitor, OnewaySdkError.SHOW_ERROR, "Show splash ad timeout.");
        }
    }
}
