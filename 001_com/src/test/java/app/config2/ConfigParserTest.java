/*
 * Feeds ConfigParser.parseConfig lenient JSON, with unquoted keys and single-quoted strings, and
 * checks where each field lands in AdConfig. The debug switch becomes logEnabled, umKey becomes
 * umengKey, and mPlatform becomes platformIds in order. Each platform object becomes an
 * AdInitParams with its id arrays as lists. It also checks that a config lacking either mPlatform
 * or platform parses to null.
 */
package app.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import app.bean.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigParserTest {

    @Test
    public void readsTheSwitchesAndEachFormatsIds() {
        AdConfig config = ConfigParser.parseConfig("{debug:true, mat:true, algorithm:1, reStartCount:3,"
                + " um:true, umKey:'uk', mob:true, mobKey:'mk', mobSecret:'ms', feedImg:'img', mPlatform:[1, 0],"
                + " platform:[{tag:0, app_id:'a0', app_key:'k0', weight:3, full_id:['f1'], video_id:['v1', 'v2'],"
                + " interstitial_id:['i1'], interstitial_id_full:['if1'], banner_id:['b1'], feed_id:['fd1'],"
                + " draw_id:['d1'], content_id:[]}, {tag:1, app_id:'a1'}]}");

        assertTrue(config.logEnabled && config.mat && config.um && config.mob);
        assertEquals(1, config.algorithm);
        assertEquals(3, config.reStartCount);
        assertEquals("uk", config.umengKey);
        assertEquals("ms", config.mobSecret);
        assertEquals(Arrays.asList(1, 0), config.platformIds);
        AdConfig.AdInitParams csj = config.platformParams.get(0);
        assertEquals(0, csj.tag);
        assertEquals("a0", csj.appId);
        assertEquals(3, csj.weight);
        assertEquals(Collections.singletonList("f1"), csj.fullIds);
        assertEquals(Arrays.asList("v1", "v2"), csj.videoIds);
        assertEquals(Collections.singletonList("i1"), csj.interstitialIds);
        assertEquals(Collections.singletonList("if1"), csj.interstitialFullIds);
        assertEquals(Collections.singletonList("b1"), csj.bannerIds);
        assertEquals(Collections.singletonList("fd1"), csj.feedIds);
        assertEquals(Collections.singletonList("d1"), csj.drawIds);
        // An empty content_id array becomes null rather than an empty list, and a platform with no
        // full_id also gets null, so code reading these lists must check for null.
        assertNull(csj.contentIds);
        assertNull(config.platformParams.get(1).fullIds);
    }

    @Test
    public void aConfigWithoutPlatformListsIsNoConfig() {
        // Each input lacks one of the two lists, so either one missing is enough to reject the
        // whole config.
        assertNull(ConfigParser.parseConfig("{mPlatform:[0]}"));
        assertNull(ConfigParser.parseConfig("{platform:[{tag:0}]}"));
    }
}
