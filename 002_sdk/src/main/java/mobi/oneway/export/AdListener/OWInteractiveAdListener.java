/*
 * Listener for interactive ads; adds nothing to AdMonitor's events.
 */
package mobi.oneway.export.AdListener;

public interface OWInteractiveAdListener extends AdMonitor {
}
