/*
 * Listener for rewarded ads; adds nothing to AdMonitor's events.
 */
package mobi.oneway.export.AdListener;

public interface OWRewardedAdListener extends AdMonitor {
}
