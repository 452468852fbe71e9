package mobi.oneway.sdk.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    private static final AtomicInteger lastId = new AtomicInteger();

    /**
     * A new id on every call, to keep the state of each ad object apart.
     */
    public static Integer nextId() {
        // The first id is 1. After Integer.MAX_VALUE the counter wraps to Integer.MIN_VALUE.
        return lastId.incrementAndGet();
    }
}
