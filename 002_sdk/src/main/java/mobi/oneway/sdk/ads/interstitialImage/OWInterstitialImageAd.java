package mobi.oneway.sdk.ads.interstitialImage;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.sdk.OnewayPlacementState;
import mobi.oneway.sdk.ads.SdkFacade;
import mobi.oneway.sdk.core.PlacementRegistry;

/**
 * 图片插屏广告入口类
 */
public class OWInterstitialImageAd {

    private static final AdType adType = AdType.interstitialimage;

    /**
     * 设置广告监听
     * @param placementId
     * @param listener
     * @param identifierId
     */
    public static void setListener(String placementId, OWInterstitialImageAdListener listener, Integer identifierId) {
        PlacementRegistry.setObject(adType, placementId, listener, identifierId);
    }

    /**
     * 返回广告监听
     * @param placementId
     * @param identifierId
     * @return
     */
    public static OWInterstitialImageAdListener getListener(String placementId, Integer identifierId) {
        return (OWInterstitialImageAdListener) PlacementRegistry.getObject(placementId, adType,identifierId);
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
    public static void init(Activity activity, String placementId, OWInterstitialImageAdListener listener, Integer identifierId) {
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
        SdkFacade.showAd(activity, placementId, adType, tag, false, identifierId);
    }
}
