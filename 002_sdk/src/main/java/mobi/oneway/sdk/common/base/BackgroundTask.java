package mobi.oneway.sdk.common.base;

/**
 * A unit of work for the SDK executor: whatever doInBackground throws goes to onFailure.
 */
public abstract class BackgroundTask implements Runnable {

    protected abstract void doInBackground() throws Throwable;

    protected abstract void onFailure(Throwable error);

    @Override
    public void run() {
        try {
            doInBackground();
        } catch (Throwable e) {
            // Nothing is rethrown, so a failing task never reaches the executor thread's uncaught
            // handler.
            onFailure(e);
        }
    }
}
