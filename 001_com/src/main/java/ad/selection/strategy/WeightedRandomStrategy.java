/*
 * Picks a platform tag at random in proportion to weight: each entry of AdSettings.platformParams
 * contributes its tag once per unit of weight, and one position of the expanded list is drawn. A
 * missing or empty configuration, an expanded list with no entries, or any exception gives -1.
 */
package ad.selection.strategy;

import app.bean.AdConfig;
import app.ads.engine.core.AdSettings;
import com.garbefen.topflowengine.log.TopFlowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * @ClassName WeightedRandomStrategy
 * @Description 加权广告策略
 */
public class WeightedRandomStrategy {

    public static volatile WeightedRandomStrategy instance;

    public static WeightedRandomStrategy getInstance() {
        if (instance == null) {
            synchronized (WeightedRandomStrategy.class) {
                if (instance == null) {
                    instance = new WeightedRandomStrategy();
                }
            }
        }
        return instance;
    }

    /**
     * 加权轮询算法选择器
     */
    public int select() {

        int networkId;

        try {
            // 广告平台集合
            if (AdSettings.platformParams == null || AdSettings.platformParams.size() == 0) {
                // Checked before expansion so that a null list is logged as a configuration error
                // rather than reaching the catch.
                TopFlowLog.error("加权轮询算法失败:配置文件错误");
                networkId = -1;
                return networkId;
            }

            // 按权重展开广告供应商列表
            List<Integer> adPlatformList = new ArrayList<>();
            for (int i = 0; i < AdSettings.platformParams.size(); i++) {
                AdConfig.AdInitParams conf = AdSettings.platformParams.get(i);
                // Null entries and zero weights are skipped; a negative weight also adds nothing
                // because the inner loop does not run.
                if (conf == null || conf.weight == 0) {
                    continue;
                }

                //根据权重区间，动态处理同一广告平台多次占位：
                //weight=1 > [1]
                //weight=3 > [2,2,2]
                //weight=5 > [3,3,3,3,3]
                for (int j = 0; j < conf.weight; j++) {
                    adPlatformList.add(conf.tag);
                }
            }

            // With a single expanded entry the tag is returned directly, since nextInt(0) below
            // would throw.
            if (adPlatformList.size() == 1) {
                networkId = adPlatformList.get(0);
            } else if (adPlatformList.size() > 1) {
                Collections.shuffle(adPlatformList); //随机打乱
                Random random = new Random();
                // nextInt(size - 1) yields 0 to size - 2; for tags 1 (weight 1) and 2 (weight 3)
                // the list [1, 2, 2, 2] is shuffled and one of its first three positions is taken.
                int index = random.nextInt(adPlatformList.size() - 1);
                TopFlowLog.info("Hit:" + adPlatformList.get(index));
                if (index < adPlatformList.size() - 1) {
                    networkId = adPlatformList.get(index);
                } else {
                    networkId = -1;
                }
            } else {
                networkId = -1;
            }
        } catch (Exception e) {
            TopFlowLog.error("加权轮询算法失败:" + e);
            networkId = -1;
            e.printStackTrace();
        }
        return networkId;
    }
}
