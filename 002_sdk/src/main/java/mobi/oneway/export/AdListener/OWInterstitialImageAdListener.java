/*
 * Listener for image interstitials; adds nothing to AdMonitor's events.
 */
package mobi.oneway.export.AdListener;

public interface OWInterstitialImageAdListener extends AdMonitor {
}
