/*
 * Supplies the result for strategy type 3 in AdSelector: a lazily created, stateless singleton
 * whose only answer is -1.
 */
package ad.selection.strategy;

/**
 * @ClassName EmptyStrategy
 * @Description 空配置广告策略
 */
public class EmptyStrategy {


    public static volatile EmptyStrategy instance;

    public static EmptyStrategy getInstance() {
        if (instance == null) {
            synchronized (EmptyStrategy.class) {
                if (instance == null) {
                    instance = new EmptyStrategy();
                }
            }
        }
        return instance;
    }

    /**
     * Ignores all configuration; -1 means no platform.
     */
    public int none() {
        return -1;
    }

}
