package mobi.oneway.sdk.common.events;

/**
 * Events of the ad screen and the splash, sent to the web app.
 */
public enum UnitEvent {
    /**
     * Mostly the ad screen's activity lifecycle, plus store close, key and splash events.
     */
    ON_CREATE,
    ON_RESTORE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_STORE_CLOSE,
    KEY_DOWN,
    ON_SPLASH_REMOVED
}
