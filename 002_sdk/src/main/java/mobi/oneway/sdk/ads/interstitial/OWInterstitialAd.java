package mobi.oneway.sdk.ads.interstitial;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.sdk.OnewayPlacementState;
import mobi.oneway.sdk.ads.SdkFacade;
import mobi.oneway.sdk.core.PlacementRegistry;

/**
 * 插屏广告入口类
 */
public class OWInterstitialAd {

    private static final AdType adType = AdType.interstitial;//设置插屏广告类型


    /**
     * 设置广告监听
     * @param placementId
     * @param listener
     * @param identifierId
     */
    public static void setListener(String placementId, OWInterstitialAdListener listener, Integer identifierId) {
        PlacementRegistry.setObject(adType, placementId, listener, identifierId);
    }

    /**
     * 返回广告监听
     * @param placementId
     * @param identifierId
     * @return
     */
    public static OWInterstitialAdListener getListener(String placementId, Integer identifierId) {
        return (OWInterstitialAdListener) PlacementRegistry.getObject(placementId, adType, identifierId);
    }

    /**
     * 获取Placement状态
     * @param placementId
     * @return
     */
    public static OnewayPlacementState getPlacementState(String placementId) {
        return PlacementRegistry.getPlacementState(adType);
    }

    /**
     * 初始化广告
     * @param activity
     * @param placementId
     * @param listener
     * @param identifierId
     */
    public static void init(Activity activity, String placementId, OWInterstitialAdListener listener, Integer identifierId) {
        PlacementRegistry.initPlacement(adType, placementId, listener, identifierId);
    }

    /**
     * 判断广告是否就绪
     * @param placementId
     * @param identifierId
     * @return
     */
    public static boolean isReady(String placementId, Integer identifierId) {
        return PlacementRegistry.isReady(adType, placementId, identifierId);
    }

    /**
     * 加载广告
     * @param placementId
     * @param identifierId
     */
    public static void load(String placementId, Integer identifierId) {
        SdkFacade.loadAd(adType, placementId, identifierId);
    }

    /**
     * 展示广告
     * @param activity
     * @param placementId
     * @param tag
     * @param identifierId
     */
    public static void show(Activity activity, String placementId, String tag, Integer identifierId) {
        if (SdkFacade.isReady()) {
            SdkFacade.showAd(activity, placementId, adType, tag, false, identifierId);
        }
    }

}
