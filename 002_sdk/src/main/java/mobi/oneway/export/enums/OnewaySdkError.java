/*
 * Error codes handed to ad listeners and to SDK start-up error reports.
 */
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    INITIALIZE_FAILED,
    INVALID_ARGUMENT,
    INIT_SANITY_CHECK_FAIL,
    SHOW_ERROR,
    INTERNAL_ERROR,
    LOAD_ERROR,
    NOT_CONFIGURED,
    CAMPAIGN_NO_FILL,
    NOT_INITIALIZED
}
