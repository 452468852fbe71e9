/*
 * Process-wide list of listener entries read by index; copy-on-write storage lets readers go
 * through it without locking while entries change.
 */
package app.network.callback;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
    private static final CopyOnWriteArrayList<ListenerEntry> listeners = new CopyOnWriteArrayList<>();

    public static ListenerEntry get(int index) {
        return listeners.get(index);
    }

    public static int size() {
        return listeners.size();
    }
}
