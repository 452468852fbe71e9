package ad.core;

/**
 * @ClassName AdDestroyable
 * @Description 广告销毁接口
 */
public abstract class AdDestroyable {

    /*
     * 销毁广告
     */
    public abstract void onDestroy();

}
