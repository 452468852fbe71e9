package mobi.oneway.export.enums;

/**
 * How an ad ended: the web app sends the constant name with its finish and close events.
 */
public enum OnewayAdCloseType {
    /**
     * The names are matched as sent, so renaming a constant changes what is understood.
     */
    COMPLETED,
    ERROR
}
