package mobi.oneway.sdk.ads.interactive;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.sdk.OnewayPlacementState;
import mobi.oneway.sdk.ads.SdkFacade;
import mobi.oneway.sdk.core.PlacementRegistry;

/**
 * 互动广告入口类
 */
public class InteractiveAd {
    private static final AdType adType = AdType.interactive;

    /**
     * 用于初始化
     * @param activity
     * @param placementId
     * @param listener
     * @param identifierId
     */
    public static void init(Activity activity, String placementId, OWInteractiveAdListener listener, Integer identifierId) {
        PlacementRegistry.initPlacement(adType, placementId, listener, identifierId);
    }

    /**
     * 用于获取placement状态
     *
     * @return
     */
    public static OnewayPlacementState getPlacementState(){
        return PlacementRegistry.getPlacementState(adType);
    }

    /**
     * 用于展示广告
     *
     * @param activity
     * @param placementId
     * @param placementTag
     * @param identifierId
     */
    public static void show(Activity activity, String placementId, String placementTag, Integer identifierId) {
        SdkFacade.showAd(activity, placementId, adType, placementTag, true,identifierId);
    }

    /**
     * 用于设置广告监听
     *
     * @param placementId
     * @param listener
     * @param identifierId
     */
    public static void setListener(String placementId, OWInteractiveAdListener listener, Integer identifierId) {
        PlacementRegistry.setObject(adType, placementId, listener, identifierId);
    }

    /**
     * 用于判断广告是否就绪
     *
     * @param placementId
     * @param identifierId
     * @return
     */
    public static boolean isReady(String placementId, Integer identifierId) {
        return PlacementRegistry.isReady(adType, placementId,identifierId);
    }

    /**
     * 用于广告加载
     *
     * @param placementId
     * @param identifierId
     */
    public static void load(String placementId, Integer identifierId) {
        SdkFacade.loadAd(adType, placementId,identifierId);
    }

    /**
     * 用于返回当前广告监听
     *
     * @param placementId
     * @param identifierId
     * @return
     */
    public static OWInteractiveAdListener getListener(String placementId, Integer identifierId) {
        return (OWInteractiveAdListener) PlacementRegistry.getObject(placementId, adType,identifierId);
    }
}
