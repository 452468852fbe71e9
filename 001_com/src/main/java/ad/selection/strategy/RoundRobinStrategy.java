/*
 * Hands out AdSettings.platformIds entries in turn using a static counter advanced under the
 * instance lock; failures are logged and become -1.
 */
package ad.selection.strategy;

import app.ads.engine.core.AdSettings;
import com.garbefen.topflowengine.log.TopFlowLog;

/**
 * @ClassName RoundRobinStrategy
 * @Description 轮询广告策略
 */
public class RoundRobinStrategy {

    public static volatile RoundRobinStrategy instance;

    public static RoundRobinStrategy getInstance() {
        if (instance == null) {
            synchronized (RoundRobinStrategy.class) {
                if (instance == null) {
                    instance = new RoundRobinStrategy();
                }
            }
        }
        return instance;
    }

    // 队列轮询计数器
    public static int counter;

    /**
     * 队列轮询算法
     */
    public synchronized int next() {

        int index;

        try {
            // With ids [7, 9, 4] the counter gives indexes 0, 1, 2, 0; an empty list makes the
            // modulo throw, which the catch turns into -1.
            index = counter++ % AdSettings.platformIds.size();
            TopFlowLog.info("队列平衡算法：" + index);
            return AdSettings.platformIds.get(index);
        } catch (Exception e) {
            TopFlowLog.info("队列平衡算法失败：" + e.toString());
            index = -1;
            e.printStackTrace();
        }


        return index;
    }
}
