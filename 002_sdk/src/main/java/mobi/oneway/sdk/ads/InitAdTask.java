/*
 * Asks the web view to initialise one ad placement and waits for the answer. doInBackground
 * creates a registry latch for the type and placement and claims a per-placement flag so only one
 * init runs. It then invokes initAd with a reflective handle to a, which releases the registry
 * latch and, on OK, opens the local latch that doInBackground blocks on. A timeout or other
 * exception goes to onFailure, which clears the flag, releases the latch and reports
 * INITIALIZE_FAILED to the listener on the main thread.
 */
package mobi.oneway.sdk.ads;

import android.os.ConditionVariable;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.sdk.common.base.BackgroundTask;
import mobi.oneway.sdk.common.callback.ReportResult;
import mobi.oneway.sdk.common.helper.Logger;
import mobi.oneway.sdk.common.helper.MainThread;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.core.SdkSettings;
import mobi.oneway.sdk.utils.AdCallbacks;
import mobi.oneway.sdk.webview.WebViewManager;

import org.json.JSONArray;

public class InitAdTask extends BackgroundTask {
    private AdType adType;
    private String placementId;
    private ConditionVariable initLatch;
    private Integer sessionId;

    public InitAdTask(AdType adType, String placementId, Integer requestId) {
        this.adType = adType;
        this.placementId = placementId;
        this.sessionId = requestId;
    }

    @Override
    protected void doInBackground() throws Throwable {

        // Created first so that a LoadAdTask for the same type and placement waits until a
        // releases it or the task fails.
        PlacementRegistry.createLatch(adType, placementId);
        SdkExecutor.prepare();

        if (placementId == null) {
            placementId = PlacementRegistry.getDefaultPlacement(adType);
        }

        AtomicBoolean loadFlag = PlacementRegistry.getFlag(adType, placementId);
        // Only the first caller flips the flag from false to true; any later caller releases the
        // latch and returns without initialising again.
        if (!loadFlag.compareAndSet(false, true)) {
            PlacementRegistry.releaseLatch(adType, placementId);
            return;
        }

        List<String> placements = Collections.singletonList(placementId);
        if (placements == null || placements.size() == 0) {
            throw new Exception("Default placement not found for AdType: " + adType);
        }
        Logger.debug("Init Ad: " + adType + ", placementId: " + placements.toString());
        Method onLoadFinish = InitAdTask.class.getMethod("a", ReportResult.class);


        initLatch = new ConditionVariable();

        WebViewManager.getInstance().invoke("webview", "initAd", sessionId, this, onLoadFinish, adType.value(), new JSONArray(placements));
        // If the web view does not report OK before the timeout, the exception sends the task to
        // onFailure.
        if (!initLatch.block(SdkSettings.getTimeout())) {
            throw new Exception(adType.name() + " ad init timeout.");
        }
    }

    @Override
    protected void onFailure(Throwable error) {
        final String message = error.getMessage();
        Logger.error(message);
        // A failed init may be requested again.
        PlacementRegistry.getFlag(adType, placementId).set(false);
        PlacementRegistry.releaseLatch(adType, placementId);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                // Looked up when the runnable runs on the main thread, keyed by the placementId as
                // resolved in doInBackground.
                Object listener = PlacementRegistry.getObject(placementId, adType, sessionId);
                if (listener != null) {
                    AdCallbacks.onSdkError(listener, OnewaySdkError.INITIALIZE_FAILED, message);
                }
            }
        });
    }

    // Called back by the web view when initAd has finished.
    public void a(ReportResult result) {
        PlacementRegistry.releaseLatch(adType, placementId);
        if (initLatch != null && ReportResult.OK.equals(result)) {
            initLatch.open();
        }
    }
}
