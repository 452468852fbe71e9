package mobi.oneway.sdk.data;

/**
 * What the web app tells about a placement's loaded ad: until when it may be shown.
 */
public class PlacementData {
    /**
     * Any check against the current time must treat -1 apart; otherwise a never-expiring ad reads
     * as long stale.
     */
    private final long expireTime;

    /**
     * @param expireTime time in milliseconds since the epoch after which the ad is stale, or -1
     *                   for an ad that never expires
     */
    public PlacementData(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
