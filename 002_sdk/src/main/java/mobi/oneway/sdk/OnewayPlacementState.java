package mobi.oneway.sdk;

/**
 * State of a placement; the web app sends the constant name.
 */
public enum OnewayPlacementState {
    /**
     * The names are matched as sent; renaming one changes what is understood.
     */
    READY,
    NOT_AVAILABLE
}
