package app.network.callback;

/**
 * One registered response listener.
 */
public class ListenerEntry {
}
