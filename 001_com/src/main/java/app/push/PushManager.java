/*
 * Sets up Umeng push through UMConfigure and PushAgent, registers the device and logs the returned
 * token or failure, and turns on ad auto-loading with show and click callbacks that only log. A
 * single shared instance comes from getInstance. The two load methods only ask the PushAgent for
 * their context to load a notification or banner ad and then log. The setup they depend on is done
 * in init.
 */
package app.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.bean.AdConfig;

import com.garbefen.topflowengine.log.TopFlowLog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAdApi;
import com.umeng.message.api.UPushRegisterCallback;

/**
 * Push 管理类
 */
public class PushManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager.
     */
    public static volatile PushManager instance = null;

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    /**
     * preInit and init both use adConfig.umengKey with the channel "TopFlow", and init passes an
     * empty string as its last argument. onAppStart is called last, after registration and the ad
     * callback are in place.
     */
    public void init(Application context, AdConfig adConfig) {
        // 日志开关
        UMConfigure.setLogEnabled(adConfig.logEnabled);
        // 预初始化
        UMConfigure.preInit(context, adConfig.umengKey, "TopFlow");

        // 正式初始化
        UMConfigure.init(context, adConfig.umengKey, "TopFlow", UMConfigure.DEVICE_TYPE_PHONE, "");

        // 开启广告自动加载
        PushAgent.getInstance(context).setAdAutoLoadEnable(true);

        // 注册
        PushAgent.getInstance(context).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // 注册成功会返回device token
                TopFlowLog.info("注册成功：deviceToken：--> " + deviceToken);
            }

            @Override
            public void onFailure(String code, String description) {
                TopFlowLog.error("注册失败：" + "-->" + " code:" + code + ", desc:" + description);
            }
        });

        // 设置广告回调
        PushAgent.getInstance(context).setAdCallback(new UPushAdApi.AdCallback() {
            @Override
            public void onShow(UPushAdApi.AdType adType) {
                TopFlowLog.info("um onShow");
            }

            @Override
            public void onClicked(UPushAdApi.AdType adType) {
                TopFlowLog.info("um onClicked");
            }
        });

        // 启动
        PushAgent.getInstance(context).onAppStart();
    }


    /**
     * 加载通知栏广告
     */
    public void loadNotificationAd(Context context) {
        PushAgent.getInstance(context).loadNotificationAd();
        TopFlowLog.info( "UM loadNotificationAd");
    }


    /**
     * 加载横幅广告
     */
    public void loadBannerAd(Activity activity) {
        // The activity is used both to get the PushAgent and as the host passed to loadBannerAd.
        PushAgent.getInstance(activity).loadBannerAd(activity);
        TopFlowLog.info( "UM loadBannerAd");
    }
}
