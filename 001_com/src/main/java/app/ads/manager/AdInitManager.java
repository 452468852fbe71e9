/*
 * Sets up the requested ad network adapters and the optional extra services from one AdConfig. It
 * also stores app, channel, platform and interval settings in static AdSettings fields.
 * initPlatforms runs in a fixed order: copy the settings, check that the platform id and parameter
 * lists are non-empty, set up platforms 0, 1, 2, 4, 7 and 9 in turn, then the push, Mob and link
 * services, then mark AdSettings enabled and report success. Any failure sent through notifyFail
 * ends the call early, so enabled stays as it was and onSuccess is not called.
 */
package app.ads.manager;

import android.app.Application;
import android.text.TextUtils;

import app.bean.AdConfig;
import app.ads.engine.core.AdSettings;
import ads.csj.CsjAdapter;
import ads.feiniao.FnAdapter;
import app.ads.gdt.GdtAdapter;
import app.ads.engine.platform.ks.KsAdapter;
import app.ads.engine.platform.link.LinkAdapter;
import app.ads.engine.platform.mob.MobAdapter;
import app.ad.oneway.OnewayAdAdapter;
import app.ads.engine.platform.sigmob.SigmobAdapter;
import app.push.PushManager;
import com.garbefen.topflowengine.callback.InitCallback;
import com.garbefen.topflowengine.core.TopFlowAdSdk;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.log.TopFlowLog;

public class AdInitManager {

    /**
     * Replaced on each initPlatforms call; notifyFail reports to whichever callback was stored
     * last.
     */
    public InitCallback initCallback;
    /** 单例模式 */
    public static volatile AdInitManager instance;

    /**
     * Double-checked locking on the volatile field yields one shared instance even when several
     * threads call this at once.
     */
    public static AdInitManager getInstance() {
        if (null == instance) {
            synchronized (AdInitManager.class) {
                if (null == instance) {
                    instance = new AdInitManager();
                }
            }
        }
        return instance;
    }

    /**
     * 多平台初始化
     *
     * @param application   必传的Application
     * @param autoVersion   渠道版本
     * @param config        广告参数
     * @param system        传给各平台初始化的开关
     * @param callback      初始化结果回调
     */
    public void initPlatforms(Application application, String autoVersion, AdConfig config, boolean system, InitCallback callback) {
        //初始化回调
        initCallback = callback;
        //赋值当前应用（渠道）对应平台的ID和KEY
        AdSettings.appId = config.appId;
        // These values, like appId above, are copied before any validation, so a call that later
        // fails has still overwritten the previous settings.
        AdSettings.appName = config.appName;
        AdSettings.appKey = config.appKey;
        AdSettings.channelId = config.channelId;
        AdSettings.channelName = config.channelName;
        AdSettings.channelKey = config.channelKey;
        AdSettings.privacyUrl = config.privacyUrl;
        AdSettings.userAgreementUrl = config.userAgreementUrl;
        AdSettings.logEnabled = config.logEnabled;
        AdSettings.testMode = config.testMode;
        //赋值必要的平台参数
        AdSettings.platformIds = config.platformIds;
        // Both lists are stored as given, even when null or empty; the checks below turn those
        // cases into failures.
        AdSettings.platformParams = config.platformParams;

        //判断平台id列表是否为空
        if (config.platformIds == null || config.platformIds.size() == 0) {
            notifyFail(19006);
            return;
        }
        //判断平台参数是否为空
        if (config.platformParams == null || config.platformParams.size() == 0) {
            notifyFail(19007);
            return;
        }
        //根据平台ID去初始化对应平台
        try {
            // Each platform block looks up its parameters by tag, requires a non-empty appId, then
            // calls the adapter's setup. A return inside a block exits initPlatforms entirely,
            // skipping later platforms and the success steps. An exception, by contrast, is only
            // logged, and the next block still runs.
            if (config.platformIds.contains(0)) {
                // findPlatform returns null when no parameter entry has tag 0, so listing 0 in
                // platformIds without matching params reports 19009.
                AdConfig.AdInitParams tp = findPlatform(config, 0);
                if (tp == null) {
                    notifyFail(19009);
                    return;
                }
                if (TextUtils.isEmpty(tp.appId)) {
                    notifyFail(19010);
                    return;
                }
                CsjAdapter.getInstance().setup(application, tp, system);
                TopFlowLog.info("Platform CSJ init Success");
            }
        } catch (Exception ex) {
            TopFlowLog.error("init 0 platform error:" + ex);
        }

        try {
            if (config.platformIds.contains(1)) {
                AdConfig.AdInitParams tp = findPlatform(config, 1);
                if (tp == null) {
                    notifyFail(19009);
                    return;
                }
                if (TextUtils.isEmpty(tp.appId)) {
                    notifyFail(19010);
                    return;
                }
                GdtAdapter.getInstance().setup(application, tp, system);
                TopFlowLog.info("Platform YLH init Success");
            }
        } catch (Exception ex) {
            TopFlowLog.error("init 1 platform error:" + ex);
        }

        try {
            if (config.platformIds.contains(2)) {
                AdConfig.AdInitParams tp = findPlatform(config, 2);
                if (tp == null) {
                    notifyFail(19009);
                    return;
                }
                if (TextUtils.isEmpty(tp.appId)) {
                    notifyFail(19010);
                    return;
                }
                OnewayAdAdapter.getInstance().setup(application, tp, system);
                TopFlowLog.info("Platform WW init Success");
            }
        } catch (Exception ex) {
            TopFlowLog.error("init 2 platform error:" + ex);
        }

        try {
            // Platform 4 is the only one that also requires a non-empty appKey, and it reports
            // 19012 without one.
            if (config.platformIds.contains(4)) {
                AdConfig.AdInitParams tp = findPlatform(config, 4);
                if (tp == null) {
                    notifyFail(19009);
                    return;
                }
                if (TextUtils.isEmpty(tp.appId)) {
                    notifyFail(19010);
                    return;
                }
                if (TextUtils.isEmpty(tp.appKey)) {
                    notifyFail(19012);
                    return;
                }
                SigmobAdapter.getInstance().setup(application, tp, system);
                TopFlowLog.info("Platform SIG MOB init Success");
            }
        } catch (Exception ex) {
            TopFlowLog.error("init 4 platform error:" + ex.toString());
        }

        try {
            if (config.platformIds.contains(7)) {
                AdConfig.AdInitParams tp = findPlatform(config, 7);
                if (tp == null) {
                    notifyFail(19009);
                    return;
                }
                if (TextUtils.isEmpty(tp.appId)) {
                    notifyFail(19010);
                    return;
                }
                KsAdapter.getInstance().setup(application, tp, system);
                TopFlowLog.info("Platform KS init Success");
            }
        } catch (Exception ex) {
            TopFlowLog.error("init 7 platform error:" + ex);
        }

        try {
            if (config.platformIds.contains(9)) {
                AdConfig.AdInitParams tp = findPlatform(config, 9);
                if (tp == null) {
                    notifyFail(19009);
                    return;
                }
                if (TextUtils.isEmpty(tp.appId)) {
                    notifyFail(19010);
                    return;
                }
                FnAdapter.getInstance().setup(application, tp, system);
                TopFlowLog.info("Platform FN init Success");
            }
        } catch (Exception ex) {
            TopFlowLog.error("init 9 platform error:" + ex);
        }

        // These optional services are outside any try block, so an exception from their setup
        // propagates to the caller and skips the success steps below.
        if (config.um) {
            PushManager.getInstance().init(application, config);
            TopFlowLog.info("Platform UM init Success");
        }

        if (config.mob) {
            MobAdapter.getInstance().setup(application, config.mobKey, config.mobSecret);
            TopFlowLog.info("Platform Mob init Success");
        }

        if (config.openLinkCopy) {
            LinkAdapter.getInstance().setup(application, config);
            TopFlowLog.info("Platform Link init Success");
        }

        // Intervals and the enabled flag are set only after every requested platform has passed
        // its parameter checks, so a failed init leaves enabled unchanged.
        AdSettings.bannerInterval = config.bannerInterval;
        AdSettings.feedInterval = config.feedInterval;
        AdSettings.splashInterval = config.splashInterval;
        AdSettings.drawInterval = config.drawInterval;
        AdSettings.enabled = true;
        AdSettings.version = autoVersion;

        TopFlowLog.info("Channel Version:" + TopFlowAdSdk.getInstance().getVersionList());
        TopFlowLog.info("SDK init success:" + TopFlowAdSdk.getInstance().getVersion());

        //回调初始化结果
        if (callback != null) {
            // Success is reported even if some platform setup threw, because those exceptions were
            // only logged.
            callback.onSuccess();
        }
    }

    /**
     * Reports through the stored initCallback; when it is null, the failure is not reported at
     * all.
     */
    public final void notifyFail(int errCode) {
        //回调初始化结果
        if (initCallback != null) {
            initCallback.onFail(new AdError(errCode));
        }
    }

    /**
     * 获得当前平台的初始化参数
     */
    public AdConfig.AdInitParams findPlatform(AdConfig config, int type) {
        // Scans the list linearly in order, so with duplicate tags the first entry wins. Example:
        // params tagged [1, 0, 0] with type 0 return the element at index 1. The caller must
        // already have ensured platformParams is non-null.
        for (int i = 0; i < config.platformParams.size(); i++) {
            AdConfig.AdInitParams tp = config.platformParams.get(i);
            if (tp.tag == type) {
                return tp;
            }
        }
        return null;
    }
}
