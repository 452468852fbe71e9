/*
 * Asks the web view to load an ad for a type and placement and waits for it to report back. It
 * first waits on any registry latch an InitAdTask created for the same type and placement, so
 * loading starts only after that init has finished or failed. A timeout or a missing placement
 * throws, and onFailure then reports LOAD_ERROR to the registered listener on the main thread.
 */
package mobi.oneway.sdk.ads;

import android.os.ConditionVariable;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.sdk.common.base.BackgroundTask;
import mobi.oneway.sdk.common.callback.ReportResult;
import mobi.oneway.sdk.common.helper.MainThread;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.core.SdkSettings;
import mobi.oneway.sdk.utils.AdCallbacks;
import mobi.oneway.sdk.webview.WebViewManager;

public class LoadAdTask extends BackgroundTask {

    private AdType adType;
    private String placementId;
    private ConditionVariable loadLatch;
    private Integer requestId;

    public LoadAdTask(AdType adType, String placementId, Integer requestId) {
        this.adType = adType;
        this.placementId = placementId;
        this.requestId = requestId;
    }

    /**
     * Waits with no time limit; if no latch is registered for this type and placement it returns
     * at once.
     */
    private void awaitLatch() throws InterruptedException {
        CountDownLatch latch = PlacementRegistry.getLatch(adType, placementId);
        if (latch != null) {
            latch.await();
        }
    }

    @Override
    protected void doInBackground() throws Throwable {
        awaitLatch();

        final Method onLoadFinish = LoadAdTask.class.getMethod("a", ReportResult.class);
        loadLatch = new ConditionVariable();
        if (placementId == null) {
            placementId = PlacementRegistry.getDefaultPlacement(adType);
        }
        // Catches both a null default placement and an empty placement string.
        if (TextUtils.isEmpty(placementId)) {
            throw new Exception("Default placement not found for AdType: " + adType);
        }

        WebViewManager.getInstance().invoke("webview", "loadAd", requestId, this, onLoadFinish, adType.value(), placementId);
        if (!loadLatch.block(SdkSettings.getTimeout())) {
            throw new Exception(adType.name() + " load timeout.");
        }
    }

    @Override
    protected void onFailure(final Throwable error) {

        final Object listener = PlacementRegistry.getObject(placementId, adType, requestId);

        if (listener != null) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    AdCallbacks.onSdkError(listener, OnewaySdkError.LOAD_ERROR, error.getMessage());
                }

            });
        }

    }

    /**
     * Opens the latch for any result, so only a timeout makes the load fail.
     */
    public void a(ReportResult result) {
        loadLatch.open();
    }
}
