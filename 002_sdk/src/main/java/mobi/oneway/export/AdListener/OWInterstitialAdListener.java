/*
 * Listener for interstitial ads; adds nothing to AdMonitor's events.
 */
package mobi.oneway.export.AdListener;

public interface OWInterstitialAdListener extends AdMonitor {
}
