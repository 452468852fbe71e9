package mobi.oneway.sdk.port;

/**
 * Device facts gathered at start-up for the web app.
 */
public class MobileInfo {
    /**
     * Null until set. It is volatile, so a value gathered on another thread is seen by readers.
     */
    public static volatile String oaid;
}
