package standin;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The host's main loop under Robolectric: runs what is posted to the main thread until a condition
 * holds, while the code's own threads go on.
 */
public final class MainLoop {

    private MainLoop() {
    }

    /**
     * Lets the given time pass on the main thread's clock, in steps of 100 ms, so that work
     * posted for a later moment while it runs is run in its turn.
     */
    public static void runFor(long millis) {
        for (long passed = 0; passed < millis; passed += 100) {
            ShadowLooper.idleMainLooper(Math.min(100, millis - passed), TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Returns false if the condition does not hold within the time.
     */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
