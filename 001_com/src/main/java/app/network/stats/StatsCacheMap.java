package app.network.stats;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The recorded stats of a store, by key: the most recent {@value #MAX_ENTRIES}, the oldest dropped
 * first.
 */
class StatsCacheMap extends LinkedHashMap<String, String> {
    private static final int MAX_ENTRIES = 32;

    StatsCacheMap(StatsSink owner) {
        // Access order is on, so a get moves its entry to the end and the least recently used
        // entry is dropped first.
        super(MAX_ENTRIES, 0.75f, true);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
        // Checked after each put. Adding a 33rd entry evicts one, so the map never holds more than
        // 32.
        return size() > MAX_ENTRIES;
    }
}
