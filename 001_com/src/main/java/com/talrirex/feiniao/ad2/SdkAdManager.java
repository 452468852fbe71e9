/*
 * Singleton that implements the two loaders over AdApi: each fetch returns a JSON string whose
 * "code" is checked, a 200 is parsed and handed to a full-screen view or a reward video launcher,
 * and anything else is forwarded to the listener as an ErrorMessage. init validates the context
 * and app id before passing them to SdkInitializer. The inherited show methods separately require
 * AdTrackingState.initialized before any loader here runs.
 */
package com.talrirex.feiniao.ad2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.talrirex.feiniao.ad.ErrorMessage;
import com.talrirex.feiniao.ad.listener.CountdownListener;
import com.talrirex.feiniao.ad.listener.InitListener;
import com.talrirex.feiniao.ad.listener.SplashListener;
import com.talrirex.feiniao.fullscreen.FullScreenAdView;
import com.talrirex.feiniao.ad.reward.RewardVideoLauncher;
import com.talrirex.feiniao.model.ad.AdConfigResponse;
import com.talrirex.feiniao.model.ad.AdResponse;
import com.talrirex.feiniao.device.SdkInitializer;
import com.talrirex.feiniao.net.AdApi;
import com.talrirex.feiniao.net.callback.RequestCallback;
import com.talrirex.feiniao.parser.AdResponseParser;
import com.talrirex.feiniao.util.Logger;

import org.json.JSONObject;

public class SdkAdManager extends AbstractAdLoader {

    @Override
    public void loadSplash(final Activity activity, final FrameLayout frameLayout, final SplashListener splashListener) {
        AdApi.getInstance().fetchOpeningAd(new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.logInfo("开屏数据：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt gives 0 and optString gives an empty string when the keys are
                    // missing, so such a response takes the error branch with code 0.
                    int code = jsonObject.optInt("code");
                    String message = jsonObject.optString("message");
                    if (code == 200) {
                        // Any exception from parsing or showing, including a null data or config,
                        // lands in the catch below as 2001.
                        AdConfigResponse data = AdResponseParser.parseAdResponse(response, splashListener);
                        new FullScreenAdView().show(data.config, activity, frameLayout, splashListener);
                    } else {
                        if (splashListener != null) {
                            splashListener.onError(new ErrorMessage(code, message));
                        }
                    }
                } catch (Exception e) {
                    if (splashListener != null) {
                        splashListener.onError(new ErrorMessage(2001, e.toString()));
                    }
                }
            }

            @Override
            public void onError(ErrorMessage error) {
                if (splashListener != null) {
                    splashListener.onError(error);
                }
            }
        });
    }


    @Override
    public void loadRewardVideo(final Activity activity, final CountdownListener rewardListener) {
        AdApi.getInstance().fetchStimulateAd(new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.logError("激励视频：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    String message = jsonObject.optString("message");
                    // Same flow as the splash path, but the parsed data field goes to
                    // RewardVideoLauncher.
                    if (code == 200) {
                        AdResponse data = AdResponseParser.parseRewardVideoResponse(response, rewardListener);
                        new RewardVideoLauncher().launch(activity, data.data, rewardListener);
                    } else {
                        if (rewardListener != null) {
                            rewardListener.onError(new ErrorMessage(code, message));
                        }
                    }
                } catch (Exception e) {
                    if (rewardListener != null) {
                        // Same code 2001 as the splash path; only the message gets a prefix.
                        rewardListener.onError(new ErrorMessage(2001, "数据为空:" + e.toString()));
                    }
                }
            }

            @Override
            public void onError(ErrorMessage error) {
                if (rewardListener != null) {
                    rewardListener.onError(error);
                }
            }
        });
    }

    /**
     * Context is checked before appId; a null or empty appId both fail with 1004 because
     * TextUtils.isEmpty covers both.
     */
    public void init(Context context, String appId, InitListener initListener) {
        //初始化APP的AppId
        Logger.logInfo("初始化");
        if (context == null) {
            Logger.logError("Context为空");
            if (initListener != null) {
                initListener.onInitFail(new ErrorMessage(1001, "Context为空"));
            }
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            Logger.logError("AppID为空");
            if (initListener != null) {
                initListener.onInitFail(new ErrorMessage(1004, "AppID为空"));
            }
            return;
        }
        SdkInitializer.getInstance().initSdk(context, appId, initListener);
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the volatile
     * field ensures other threads see a fully constructed object.
     */
    public static SdkAdManager getInstance() {
        if (instance == null) {
            synchronized (SdkAdManager.class) {
                if (instance == null) {
                    instance = new SdkAdManager();
                }
            }
        }
        return instance;
    }

    private static volatile SdkAdManager instance;

    /**
     * Private, so getInstance is the only way to obtain a manager.
     */
    private SdkAdManager() {

    }

    /**
     * A literal, so the reported version changes only by editing this method.
     */
    public String getVersion() {
        return "1.3.0";
    }
}
