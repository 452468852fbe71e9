package com.mob.g;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Mob push channel: keeps one listener per message type and hands it the
 * messages that {@link #deliver} brings, as the push service would.
 */
public class b_2 {
    private static final Map<Integer, a_2> listeners = new ConcurrentHashMap<>();

    public static void a(int messageType, a_2 listener) {
        listeners.put(messageType, listener);
    }

    /**
     * Delivers a message of the type to its listener; false when no listener is registered.
     */
    public static boolean deliver(int messageType, String workId, String content) {
        a_2 listener = listeners.get(messageType);
        if (listener == null) {
            return false;
        }
        listener.a(messageType, workId, content);
        return true;
    }
}
