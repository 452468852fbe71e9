/*
 * Process-wide singleton that records per-key request metrics as small JSON-style strings in a
 * synchronized map.
 */
package app.network.stats;

import anet.channel.util.StringUtils;

import app.network.metrics.RequestMetrics;

import java.util.Collections;
import java.util.Map;

class StatsStore implements StatsSink {

    private Map<String, String> cache = Collections.synchronizedMap(new StatsCacheMap(this));

    private StatsStore(){}

    /**
     * The holder class is loaded on the first call, so the instance is created lazily and only
     * once.
     */
    public static StatsStore getInstance(){
        return Holder.instance;
    }



    /**
     * stat info : {"oneWayTime" : 111, "totalSize" : 111}
     */
    @Override
    public void record(String key, RequestMetrics stat) {
        if (StringUtils.isBlank(key)) {
            return;
        }
        StringBuilder builder = new StringBuilder(48);
        builder.append("{\"oneWayTime\" : ").append(stat.oneWayTime).append(", \"totalSize\" : ").append(stat.totalSize).append("}");
        // A later record under the same key replaces the earlier string.
        cache.put(key, builder.toString());
    }

    private static class Holder{
        public static StatsStore instance = new StatsStore();
    }

}
