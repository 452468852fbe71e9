/*
 * Bridges a Flutter app to a native ad SDK: Dart calls arrive on the "xg_advert_channel" method
 * channel and are dispatched by method name to one helper per ad format. Each call is answered
 * with "success" as soon as the SDK request is issued. The real outcome comes later, when SDK
 * listener callbacks post events back over the same channel as "<type>CallBack" calls. Banner,
 * full-screen and feed ads draw into the container of the most recently created "xg_advert_view"
 * platform view, so Dart must create that view before requesting those formats, and every SDK call
 * needs the activity held from the ActivityAware callbacks.
 */
package cn.xg.advertTopFlow;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.garbefen.topflowengine.callback.InitCallback;
import com.garbefen.topflowengine.callback.listener.BannerAdListener;
import com.garbefen.topflowengine.callback.listener.FeedAdListener;
import com.garbefen.topflowengine.callback.listener.FullScreenAdListener;
import com.garbefen.topflowengine.callback.listener.InterstitialAdListener;
import com.garbefen.topflowengine.callback.listener.RewardVideoAdListener;
import com.garbefen.topflowengine.core.TopFlowAdSdk;
import com.garbefen.topflowengine.ad.GdtNativeAdHolder;
import com.garbefen.topflowengine.ad.InterstitialAdHolder;
import com.garbefen.topflowengine.ad.TtBannerAdHolder;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.log.TopFlowLog;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * 初始化
 * banner
 * 插屏
 * 全屏
 * 信息流
 * 激励视频
 */
public class TopFlowPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {

    /**
     * Created in onAttachedToEngine; sendEvent and sendError check it for null before posting
     * events to Dart.
     */
    private MethodChannel channel;//数据通道
    /**
     * Shared with the ad helpers, which read its current container as the render target and clear
     * it on close or error.
     */
    private AdViewFactory viewFactory;//广告视图工厂
    private Activity activity;
    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // Every ad call uses this activity. It is null until the plugin attaches, is replaced when
        // the activity is recreated, and cleared when the plugin detaches from it.
        this.activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    /**
     * Picks up the recreated activity after a configuration change; the detach-for-config-change
     * callback leaves the old reference until this runs.
     */
    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        this.activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        this.activity = null;
    }

    /**
     * 当flutter 引擎开始灌入时触发
     * 作用:用于创建通信通道，注册等待数据回传
     */
    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // Must be registered before Dart can create "xg_advert_view" views, and this single
        // instance is the one whose latest container the ad calls use.
        viewFactory = new AdViewFactory();
        //view factory
        binding.getPlatformViewRegistry().registerViewFactory("xg_advert_view", viewFactory);
        //通道
        channel = new MethodChannel(binding.getBinaryMessenger(), "xg_advert_channel");
        channel.setMethodCallHandler(this);//注册回调函数
    }


    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    /**
     * 用于接收 call,并分发到各种接口函数
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        TopFlowLog.info("===>" + call.method + "===>" + call.arguments);
        // Each case replies to Dart synchronously; "success" means only that the SDK was asked,
        // and ad results follow as callback events.
        switch (call.method) {
            case "apiChannel": {
                result.success("top_flow_android");
                break;
            }
            case "apiInit": {
                // Requires appId in the arguments, since toString is called on it directly; init
                // also needs an attached activity for its Application.
                String appId = call.argument("appId").toString();
                initSdk(appId);
                result.success("success");
                break;
            }
            case "apiBanner": {
                // The width is unboxed into showBanner's int parameter, so the argument must be
                // present.
                Integer width = call.argument("width");
                showBanner(width);
                result.success("success");
                break;
            }

            case "apiFull": {
                showFullScreen();
                result.success("success");
                break;
            }


            case "apiStrip": {
                Integer width = call.argument("width");
                Integer height = call.argument("height");
                showFeedStrip(width, height);
                result.success("success");
                break;
            }

            case "apiInterstitial": {
                showInterstitial();
                result.success("success");
                break;
            }

            case "apiRewardVideo": {
                // userId must be present in the arguments; it is passed to the reward video
                // request as a string.
                String userId = call.argument("userId").toString();
                showRewardVideo(userId);
                result.success("success");
                break;
            }
            default: {
                // Unknown method names get notImplemented, which Dart sees as a
                // MissingPluginException.
                result.notImplemented();
                break;
            }
        }
    }

    private void showRewardVideo(String userId) {
        // Forwards each listener callback as a "rewardVideoCallBack" event; onRewardVerify packs
        // the boolean into the text, e.g. "onRewardVerify:true", and rewardName is not sent.
        TopFlowAdSdk.getInstance().rewardVideo(activity,userId, false, new RewardVideoAdListener() {
            @Override
            public void onShow() {
                TopFlowLog.info("rewardVideo onShow");
                sendEvent("rewardVideo", "onShow");
            }

            @Override
            public void onClick() {
                TopFlowLog.info("rewardVideo onClick");
                sendEvent("rewardVideo", "onClick");
            }

            @Override
            public void onClose() {
                TopFlowLog.info("rewardVideo onClose");
                sendEvent("rewardVideo", "onClose");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, String rewardName) {
                TopFlowLog.info("rewardVideo onRewardVerify:" + rewardVerify);
                sendEvent("rewardVideo", "onRewardVerify:" + rewardVerify);
            }

            @Override
            public void onError(AdError error) {
                TopFlowLog.error("rewardVideo onError:" + error);
                sendError("rewardVideo", error);
            }
        });
    }

    private void showInterstitial() {
        // Same event pattern as the reward video, under "interstitialAd"; like the reward video it
        // passes no container.
        TopFlowAdSdk.getInstance().interstitial(activity, false, new InterstitialAdListener() {
            @Override
            public void onClick() {
                TopFlowLog.info("interstitialAd onClick");
                sendEvent("interstitialAd", "onClick");
            }

            @Override
            public void onClose() {
                TopFlowLog.info("interstitialAd onClose");
                sendEvent("interstitialAd", "onClose");
            }

            @Override
            public void onAdShow(InterstitialAdHolder interstitialAdHolder) {
                TopFlowLog.info("interstitialAd onShow");
                sendEvent("interstitialAd", "onShow");
            }

            @Override
            public void onError(AdError error) {
                TopFlowLog.error("interstitialAd onError:" + error.toString());
                sendError("interstitialAd", error);
            }
        });
    }

    private void initSdk(String appId) {

        // Initialization gets the Application rather than the activity, and its result reaches
        // Dart as "initCallBack" with args onSuccess or onError.
        TopFlowAdSdk.getInstance().init(activity.getApplication(), appId, new InitCallback() {
            @Override
            public void onSuccess() {
                TopFlowLog.info("initTopFlow onSuccess");
                sendEvent("init", "onSuccess");
            }

            @Override
            public void onFail(AdError error) {
                TopFlowLog.error("initTopFlow onFail:" + error.toString());
                sendError("init", error);
            }
        });


    }

    private void showBanner(int width) {
        // Renders into the latest platform view container, which is null if Dart has not created
        // one yet; close and error both clear that container.
        TopFlowAdSdk.getInstance().banner(activity, viewFactory.getCurrentView(), width, new BannerAdListener() {
            @Override
            public void onAdShow(TtBannerAdHolder ttBannerView) {
                sendEvent("banner", "onShow");
            }

            @Override
            public void onClick() {
                sendEvent("banner", "onClick");
            }

            @Override
            public void onClose() {
                sendEvent("banner", "onClose");
                // The factory is read again at callback time, so if a newer view was created
                // meanwhile, that newer container is the one cleared.
                if (viewFactory.getCurrentView() != null) {
                    viewFactory.getCurrentView().removeAllViews();
                }
            }

            @Override
            public void onError(AdError error) {
                TopFlowLog.error("bannerAd onError:" + error);
                sendError("banner", error);
                //出现错误，
                if (viewFactory.getCurrentView() != null) {
                    viewFactory.getCurrentView().removeAllViews();
                }
            }
        });
    }

    private void showFullScreen() {
        // Full-screen ads receive the container too, but unlike banner and feed no callback here
        // clears it.
        TopFlowAdSdk.getInstance().full(activity, viewFactory.getCurrentView(), new FullScreenAdListener() {
            @Override
            public void onShow() {
                sendEvent("full", "onShow");

            }

            @Override
            public void onClick() {
                sendEvent("full", "onClick");

            }

            @Override
            public void onClose() {
                sendEvent("full", "onClose");

            }

            @Override
            public void onTimeout() {
                sendEvent("full", "onTimeout");
            }

            @Override
            public void onSkip() {
                // A skip is reported to Dart as onClose, so Dart sees skip and close alike.
                sendEvent("full", "onClose");
            }

            @Override
            public void onError(AdError error) {
                TopFlowLog.error("fullAd onError:" + error);
                sendError("full", error);
            }
        });
    }

    private void showFeedStrip(int width, int height) {
        // Feed ads follow the banner pattern under the "strip" event type, with width and height
        // taken from Dart.
        TopFlowAdSdk.getInstance().feed(activity, viewFactory.getCurrentView(), width, height, new FeedAdListener() {
            @Override
            public void onAdShow(GdtNativeAdHolder gdtNativeView) {
                sendEvent("strip", "onShow");

            }

            @Override
            public void onClick() {
                sendEvent("strip", "onClick");

            }

            @Override
            public void onClose() {
                sendEvent("strip", "onClose");
                if (viewFactory.getCurrentView() != null) {
                    viewFactory.getCurrentView().removeAllViews();
                }
            }

            @Override
            public void onError(AdError error) {
                TopFlowLog.error("strip onError:" + error);
                sendError("strip", error);

                //出现错误，
                if (viewFactory.getCurrentView() != null) {
                    viewFactory.getCurrentView().removeAllViews();
                }
            }
        });
    }

    /**
     * Posts an event as Dart method keyType + "CallBack" with the event name under "args", e.g.
     * sendEvent("banner", "onClick") invokes "bannerCallBack" with {args: onClick}; nothing is
     * sent before the channel exists.
     */
    private void sendEvent(String keyType, String method) {
        Log.i("Test", "=============>" + keyType + ":" + method);
        if (channel != null) {
            Map<String, String> map = new HashMap<>();
            map.put("args", method);
            channel.invokeMethod(keyType + "CallBack", map);
        }

    }


    /**
     * Error form of sendEvent: args is always "onError", and the error's message and code travel
     * alongside, the code turned into a string, e.g. 5 becomes "5".
     */
    private void sendError(String keyType, AdError error) {
        Log.i("Test", "=============>" + keyType + ":" + error);
        if (channel != null) {
            Map<String, String> map = new HashMap<>();
            map.put("args", "onError");
            map.put("message", error.message);
            map.put("code", error.code + "");
            channel.invokeMethod(keyType + "CallBack", map);
        }

    }


}
