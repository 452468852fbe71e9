package ad.core;

/**
 * @ClassName AdNetwork
 * @Description 广告基类
 */
public abstract class AdNetwork {
}
