/*
 * Picks the numeric id of the ad platform to use next by dispatching on the global
 * AdSettings.strategyType to one of four strategy singletons. Type 0 draws a weighted random
 * platform and type 1 takes the next platform in rotation, while types 2 and 3 and any other value
 * give -1, which callers receive as the no-platform result. The selector itself holds no state, so
 * every call re-reads strategyType and a change to it takes effect on the next call.
 */
package ad.selection;

import app.ads.engine.core.AdSettings;
import ad.selection.strategy.EmptyStrategy;
import ad.selection.strategy.FallbackStrategy;
import ad.selection.strategy.RoundRobinStrategy;
import ad.selection.strategy.WeightedRandomStrategy;

/**
 * @ClassName AdSelector
 * @Description 广告选择器
 */
public class AdSelector {

    /**
     * Written once under the class lock; volatile makes the fully built object visible to threads
     * that skip the lock on the fast path.
     */
    public static volatile AdSelector instance;

    public static AdSelector getInstance() {
        if (null == instance) {
            synchronized (AdSelector.class) {
                if (null == instance) {
                    instance = new AdSelector();
                }
            }
        }
        return instance;
    }

    /**
     * 广告选择器，按配置的策略类型选择广告平台
     */
    public int selectAd() {

        // For example with strategyType 1 and AdSettings.platformIds [3, 5], successive calls
        // return 3, 5, 3 through the shared rotation counter.
        switch (AdSettings.strategyType) {
            case 0: // 加权轮询
                return WeightedRandomStrategy.getInstance().select();
            case 1: // 队列轮询
                return RoundRobinStrategy.getInstance().next();
            case 2:
                // Both stub strategies return -1, so type 2 and type 3 behave the same as an
                // unknown type.
                return FallbackStrategy.getInstance().none();
            case 3:
                return EmptyStrategy.getInstance().none();
            default:
                return -1;
        }
    }


    /**
     * 同 selectAd，按配置的策略类型选择广告平台
     */
    public int selectWeightedAd() {

        // The result depends only on strategyType, not on which of these selection methods is
        // called; a caller wanting weighted selection must have type 0 configured.
        switch (AdSettings.strategyType) {
            case 0:
                return WeightedRandomStrategy.getInstance().select();
            case 1:
                return RoundRobinStrategy.getInstance().next();
            case 2:
                return FallbackStrategy.getInstance().none();
            case 3:
                return EmptyStrategy.getInstance().none();
            default:
                return -1;
        }
    }

    /**
     * 同 selectAd，按配置的策略类型选择广告平台
     */
    public int selectRoundRobinAd() {

        // Shares the rotation counter with selectAd, so interleaved calls to both advance one
        // sequence.
        switch (AdSettings.strategyType) {
            case 0:
                return WeightedRandomStrategy.getInstance().select();
            case 1:
                return RoundRobinStrategy.getInstance().next();
            case 2:
                return FallbackStrategy.getInstance().none();
            case 3:
                return EmptyStrategy.getInstance().none();
            default:
                return -1;
        }
    }

    /**
     * 同 selectAd，按配置的策略类型选择广告平台
     */
    public int selectFallbackAd() {

        switch (AdSettings.strategyType) {
            case 0:
                return WeightedRandomStrategy.getInstance().select();
            case 1:
                return RoundRobinStrategy.getInstance().next();
            case 2:
                return FallbackStrategy.getInstance().none();
            case 3:
                return EmptyStrategy.getInstance().none();
            default:
                return -1;
        }
    }

    /**
     * 同 selectAd，按配置的策略类型选择广告平台
     */
    public int selectEmptyAd() {

        switch (AdSettings.strategyType) {
            case 0:
                return WeightedRandomStrategy.getInstance().select();
            case 1:
                return RoundRobinStrategy.getInstance().next();
            case 2:
                return FallbackStrategy.getInstance().none();
            case 3:
                return EmptyStrategy.getInstance().none();
            default:
                return -1;
        }
    }

    /**
     * 同 selectAd，按配置的策略类型选择广告平台
     */
    public int selectDefaultAd() {

        switch (AdSettings.strategyType) {
            case 0:
                return WeightedRandomStrategy.getInstance().select();
            case 1:
                return RoundRobinStrategy.getInstance().next();
            case 2:
                return FallbackStrategy.getInstance().none();
            case 3:
                return EmptyStrategy.getInstance().none();
            default:
                return -1;
        }
    }
}
