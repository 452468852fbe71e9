/*
 * Backs a feed ad with its parsed JSON: the getters read fields from it. bindView hooks the
 * content view so that touches are recorded in a FeedTouchInfo, each click sends a CLICK report
 * carrying that touch data, and the first attach to a window sends one EXPOSURED report. Every
 * report is queued as a FeedReporter task on SdkExecutor, which runs them one at a time in order.
 */
package mobi.oneway.sdk.ads.feed.model;

import android.view.MotionEvent;
import android.view.View;

import mobi.oneway.export.feed.IFeedAd;
import mobi.oneway.sdk.ads.SdkExecutor;
import mobi.oneway.sdk.ads.feed2.FeedReporter;
import mobi.oneway.sdk.ads.feed2.FeedTouchInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A feed ad from the web app's payload: {@code {"feedKey", "title", "description", "imageUrl"}}.
 * Its exposure and clicks are reported to the web app under the feed key.
 */
public class FeedAd implements IFeedAd {
    private final String placementId;
    private final JSONObject ad;
    /**
     * Set by the first exposure, so later attaches, or a second bindView on this same ad, send no
     * further exposure report.
     */
    private boolean exposed;

    public FeedAd(String adJson, String placementId) {
        this.placementId = placementId;
        JSONObject parsed;
        try {
            parsed = new JSONObject(adJson);
        } catch (JSONException e) {
            // Unparseable JSON leaves an empty object, so the getters and the feed key return
            // empty strings instead of throwing.
            parsed = new JSONObject();
        }
        this.ad = parsed;
    }

    @Override
    public String getTitle() {
        return ad.optString("title");
    }

    @Override
    public String getDescription() {
        return ad.optString("description");
    }

    @Override
    public String getImageUrl() {
        return ad.optString("imageUrl");
    }

    @Override
    public void bindView(final View contentView) {
        final FeedTouchInfo touchInfo = new FeedTouchInfo(contentView);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchInfo.onTouch(event);
                // Returning false leaves the event unconsumed, so the view still handles the press
                // and fires the click listener below.
                return false;
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(FeedReporter.ReportType.CLICK, touchInfo);
            }
        });
        if (contentView.isAttachedToWindow()) {
            reportExposure();
        } else {
            // Not yet on screen, so the exposure waits for the attach callback. The listener stays
            // registered, and the exposed flag stops any repeats.
            contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    reportExposure();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void reportExposure() {
        if (!exposed) {
            exposed = true;
            report(FeedReporter.ReportType.EXPOSURED, null);
        }
    }

    private void report(FeedReporter.ReportType type, FeedTouchInfo touchInfo) {
        SdkExecutor.execute(new FeedReporter(type, placementId, ad.optString("feedKey"), touchInfo));
    }
}
