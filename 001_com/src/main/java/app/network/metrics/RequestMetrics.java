package app.network.metrics;

/**
 * What one request cost: its time one way, in milliseconds, and its size in bytes.
 */
public class RequestMetrics {
    /**
     * Filled for one finished request and handed to StatsSink.record.
     */
    public long oneWayTime;
    public long totalSize;
}
