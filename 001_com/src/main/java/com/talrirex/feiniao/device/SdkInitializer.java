/*
 * Starts the SDK. It loads device info from the context, stores the app id, and asks AdApi to
 * initialize; when the reply arrives, it copies the server's switches into static AdTrackingState
 * flags, marks initialization done and notifies the listener. Both success and failure go to the
 * optional listener. When the parser rejects a reply, the callback here returns without a further
 * call.
 */
package com.talrirex.feiniao.device;

import android.content.Context;

import com.talrirex.feiniao.ad.ErrorMessage;
import com.talrirex.feiniao.ad.listener.InitListener;
import com.talrirex.feiniao.model.AdTrackingState;
import com.talrirex.feiniao.model.SdkInfo;
import com.talrirex.feiniao.model.ad.AppConfigResponse;
import com.talrirex.feiniao.net.AdApi;
import com.talrirex.feiniao.net.callback.RequestCallback;
import com.talrirex.feiniao.parser.AdResponseParser;
import com.talrirex.feiniao.util.Logger;

public class SdkInitializer {
    private static volatile SdkInitializer instance;

    private SdkInitializer() {
    }

    public static SdkInitializer getInstance() {
        if (instance == null) {
            synchronized (SdkInitializer.class) {
                if (instance == null) {
                    instance = new SdkInitializer();
                }
            }
        }
        return instance;
    }

    public void initSdk(final Context context, String appId, final InitListener listener) {
        // Runs before the network call, so device info and appKey are set whatever the outcome of
        // the request.
        DeviceInfo.getInstance().init(context);
        AdTrackingState.appKey = appId;
        AdApi.getInstance().initialize(appId, new RequestCallback() {
            @Override // com.talrirex.feiniao.net.callback.RequestCallback
            public void onSuccess(String response) {
                Logger.logError("init:" + response);
                try {
                    AppConfigResponse config = AdResponseParser.parseInitResponse(response, listener);
                    // The parser has already reported a reply it could not read.
                    if (config == null) {
                        return;
                    }
                    // Each server switch means enabled when it is 0, and any other value disables
                    // it. For example, rewardedVideo 0 makes rewardEnabled true, while 1 makes it
                    // false.
                    AdTrackingState.rewardEnabled = config.rewardedVideo == 0;
                    AdTrackingState.splashEnabled = config.screen == 0;
                    AdTrackingState.informationFlowEnabled = config.informationFlow == 0;
                    AdTrackingState.insideLogEnabled = config.insideLog == 0;
                    AdTrackingState.bannerEnabled = config.banner == 0;
                    AdTrackingState.logEnabled = config.log == 0;
                    AdTrackingState.uploadEventEnabled = config.isUploadEvent == 0;
                    AdTrackingState.tablePlaqueEnabled = config.tablePlaque == 0;
                    Logger.logInfo("初始化成功：" + SdkInfo.getInstance().getDescription());
                    // Set only after all flags are copied. A reply that fails parsing or throws
                    // leaves this flag unchanged.
                    AdTrackingState.initialized = true;
                    if (listener != null) {
                        listener.onInitSuccess();
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        // Any exception thrown while parsing or copying the flags becomes error
                        // code 2001, carrying the exception text.
                        listener.onInitFail(new ErrorMessage(2001, e.toString()));
                    }
                }
            }

            @Override // com.talrirex.feiniao.net.callback.RequestCallback
            public void onError(ErrorMessage error) {
                Logger.logInfo("init fail:" + error.toString());
                if (listener != null) {
                    // Request failures reported by AdApi are passed to the listener unchanged.
                    listener.onInitFail(error);
                }
            }
        });
    }
}
