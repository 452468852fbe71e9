package mobi.oneway.sdk.ads;

import android.os.ConditionVariable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.sdk.common.helper.Logger;

/**
 * Runs the SDK's tasks one at a time in the order they are queued, and keeps the start-up state
 * they wait for.
 */
public class SdkExecutor {
    /**
     * A single thread, so tasks never overlap and run in the order queued.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "OnewaySdkExecutor");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * Opened once start-up ends either way and never closed, so later prepare calls return at
     * once.
     */
    private static final ConditionVariable startupDone = new ConditionVariable();
    private static final AtomicInteger runningTasks = new AtomicInteger();
    private static volatile boolean initialized = false;

    public static void execute(final Runnable task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Counted inside the wrapper, so a task that is only queued does not count as
                // running.
                runningTasks.incrementAndGet();
                try {
                    task.run();
                } finally {
                    runningTasks.decrementAndGet();
                }
            }
        });
    }

    /**
     * Waits until the background start-up has ended; throws if the SDK was never configured or
     * the start-up failed.
     */
    public static void prepare() throws Exception {
        if (!SdkFacade.isConfigured()) {
            throw new Exception("The OnewaySdk has not been configured.");
        }
        // Blocks with no timeout until start-up ends; a caller on the main thread stalls
        // meanwhile.
        startupDone.block();
        if (!initialized) {
            throw new Exception("The OnewaySdk failed to initialize.");
        }
    }

    /**
     * True while a task is being run.
     */
    public static boolean isRunning() {
        return runningTasks.get() > 0;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    static void setInitialized() {
        // The flag is set before the condition opens, so a woken prepare sees it true.
        initialized = true;
        startupDone.open();
    }

    /**
     * No listener hears of start-up errors: they are logged, and the tasks waiting for the
     * start-up fail.
     */
    public static void reportInitError(OnewaySdkError error, String message) {
        Logger.error("OnewaySdk init error " + error + ": " + message);
        // initialized stays false, so every prepare after this throws.
        startupDone.open();
    }
}
