package mobi.oneway.sdk.common.events;

/**
 * Category of an event sent to the web app.
 */
public enum SourceType {
    /**
     * The only category; every event sent uses it.
     */
    UNIT
}
