/*
 * Handles a reward video load for the CSJ adapter and shows the video once it is cached. On load,
 * the ad is stored in the adapter and given a RewardVideoInteractionListener built from this
 * object. When either cached callback fires and the adapter still holds an ad, showing is posted
 * to the host activity's UI thread. Load errors are routed to the Fallback or the RewardListener
 * the same way as in the express ad listeners, depending on AdUtils.hasMultipleSdks and
 * RequestErrorMapper.
 */
package ads.csj;

import ad.core.RequestErrorMapper;
import app.ads.callback.RewardListener;
import app.config2.AdUtils;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.request.callback.Fallback;
import com.garbefen.topflowengine.log.TopFlowLog;

public class RewardVideoListener implements TTAdNative.RewardVideoAdListener {

    public final Fallback fallback;
    public final CsjAdapter adapter;
    public final String codeId;
    public final RewardListener listener;
    public final Activity hostActivity;

    public RewardVideoListener(CsjAdapter adapter, Fallback fallback, RewardListener listener, String codeId, Activity activity) {
        this.adapter = adapter;
        this.fallback = fallback;
        this.listener = listener;
        this.codeId = codeId;
        this.hostActivity = activity;
    }

    @Override
    public void onError(int code, String message) {
        TopFlowLog.info("CSJ Video onError:" + code + " message:" + message);
        if (AdUtils.hasMultipleSdks()) {
            if (fallback != null) {
                fallback.next();
            } else if (listener != null) {
                listener.onError(new AdError(code));
            }
        } else {
            AdError error = RequestErrorMapper.toError(code);
            if (error.code == 1) {
                if (listener != null) {
                    listener.onError(new AdError(code, error.message));
                }
            } else if (error.code == 0) {
                if (fallback != null) {
                    fallback.next();
                } else if (listener != null) {
                    listener.onError(new AdError(code, error.message));
                }
            }
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        TopFlowLog.info("CSJ Video onRewardVideoAdLoad");
        // The adapter keeps the ad so the later cached callbacks and the show helpers can find it.
        adapter.setRewardVideoAd(ad);
        ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
    }

    @Override
    public void onRewardVideoCached() {
        TopFlowLog.info("CSJ Video onRewardVideoCached");
        if (adapter.getRewardVideoAd() != null) {
            try {
                // Activity.runOnUiThread runs the action at once when already on the UI thread, so
                // a failing show also lands in this catch there. From another thread, only
                // failures in posting are caught. Either way the error is reported as 18007 with
                // the exception text.
                hostActivity.runOnUiThread(() -> showRewardVideo(hostActivity));
            } catch (Exception e) {
                if (listener != null)
                    listener.onError(new AdError(18007, e.toString()));
            }
        }
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        TopFlowLog.info("CSJ Video onRewardVideoCached Object");
        if (adapter.getRewardVideoAd() != null) {
            try {
                // Same guard and error handling as the no-argument overload; the ad passed in is
                // not used, and the one stored in the adapter is shown instead.
                hostActivity.runOnUiThread(() -> showRewardVideoCached(hostActivity));
            } catch (Exception e) {
                if (listener != null)
                    listener.onError(new AdError(18007, e.toString()));
            }
        }
    }

    /**
     * Reads the ad from the adapter when it runs, not when it was posted, so it shows whatever ad
     * the adapter holds at that moment.
     */
    private void showRewardVideo(Activity activity) {
        adapter.getRewardVideoAd().showRewardVideoAd(activity);
    }

    private void showRewardVideoCached(Activity activity) {
        adapter.getRewardVideoAd().showRewardVideoAd(activity);
    }

}
