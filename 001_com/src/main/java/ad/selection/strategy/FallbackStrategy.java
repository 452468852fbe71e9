/*
 * Supplies the result for strategy type 2 in AdSelector, a lazily created stateless singleton that
 * answers -1 on every call.
 */
package ad.selection.strategy;

/**
 * @ClassName FallbackStrategy
 * @Description 备用广告策略
 */
public class FallbackStrategy {

    public static volatile FallbackStrategy instance;

    public static FallbackStrategy getInstance() {
        if (instance == null) {
            synchronized (FallbackStrategy.class) {
                if (instance == null) {
                    instance = new FallbackStrategy();
                }
            }
        }
        return instance;
    }

    /**
     * Reads no settings, so configuring platforms has no effect here.
     */
    public int none() {
        return -1;
    }
}
