package mobi.oneway.sdk.common.callback;

/**
 * Outcome of a web app command; the web app sends the constant name.
 */
public enum ReportResult {
    /**
     * The names are matched as sent; renaming one changes what is understood.
     */
    OK,
    ERROR
}
