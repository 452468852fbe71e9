package app.network.stats;

import app.network.metrics.RequestMetrics;

/**
 * Where the metrics of finished requests are recorded, by key.
 */
public interface StatsSink {
    /**
     * Receives one finished request's metrics, stored under the given key.
     */
    void record(String key, RequestMetrics stat);
}
