/*
 * Builds names as namespace, dot, name and counter, e.g. "net.req1" on the first call.
 */
package app.util.ids;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {

    private static AtomicInteger counter = new AtomicInteger(0);

    public static String nextUniqueName(String nameSpace, String name) {
        StringBuilder builder = new StringBuilder(16);
        if (nameSpace != null) {
            builder.append(nameSpace);
            builder.append('.');
        }
        if (name != null) {
            builder.append(name);
            // Masking keeps the suffix non-negative when the counter wraps: Integer.MIN_VALUE
            // gives 0. A null name skips the counter entirely.
            builder.append(counter.incrementAndGet() & Integer.MAX_VALUE);
        }
        return builder.toString();
    }
}
