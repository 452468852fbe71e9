/*
 * Checks that AdSelector picks by the strategy named in the static AdSettings.strategyType. Each
 * test sets the static settings it reads, because that state is shared across tests.
 */
package ad.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import ad.selection.strategy.RoundRobinStrategy;
import app.ads.engine.core.AdSettings;
import app.bean.AdConfig;

import org.junit.Test;

public class AdSelectorTest {

    private static AdConfig.AdInitParams platform(int tag, int weight) {
        AdConfig.AdInitParams params = new AdConfig.AdInitParams();
        params.tag = tag;
        params.weight = weight;
        return params;
    }

    @Test
    public void weightedNeverPicksAPlatformOfWeightZero() {
        AdSettings.strategyType = 0;
        AdSettings.platformParams = Arrays.asList(platform(0, 0), platform(1, 2), platform(9, 1));
        // Over 200 draws with weights 0, 2 and 1, platform 0 must never appear if a weight of 0 is
        // honoured.
        for (int i = 0; i < 200; i++) {
            int id = AdSelector.getInstance().selectAd();
            assertTrue("picked " + id, id == 1 || id == 9);
        }
    }

    @Test
    public void roundRobinCyclesTheQueue() {
        AdSettings.strategyType = 1;
        AdSettings.platformIds = Arrays.asList(2, 7, 9);
        // The strategy's counter is static, so it is reset to start at the first id; four picks
        // over three ids wrap back to 2.
        RoundRobinStrategy.counter = 0;
        int[] picked = new int[4];
        for (int i = 0; i < picked.length; i++) {
            picked[i] = AdSelector.getInstance().selectAd();
        }
        assertEquals("[2, 7, 9, 2]", Arrays.toString(picked));
    }

    @Test
    public void anUnknownStrategyPicksNothing() {
        AdSettings.strategyType = 5;
        assertEquals(-1, AdSelector.getInstance().selectAd());
    }
}
