package unnamed;

import android.os.Handler;

/**
 * Implementation general utilities for ad loading tasks.
 */
public abstract class TimeoutAdLoader {
    /**
     * The no-arg Handler binds to the creating thread's Looper. Construction throws on a thread
     * without one.
     */
    private final Handler handler = new Handler();

    private boolean loading;

    private boolean ready;

    /**
     * Stays true after a timeout until the next startLoading.
     */
    public boolean timedOut;

    final Object lock = new Object();

    /**
     * Default is 20 s. setTimeout only accepts values from 5000 to 100000 ms inclusive.
     */
    private long timeoutMillis = 20000L;

    private Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            try {
                onTimeout();
            } catch (Throwable ex) {
                ex.getMessage();
                AdDebug.reportError();
            }
        }
    };

    public final void setTimeout(long timeout) {
        // An out-of-range value is ignored and the previous timeout is kept.
        if (timeout < 5000 || timeout > 100000) {
            AdDebug.reportInit();
        } else {
            this.timeoutMillis = timeout;
            new StringBuilder("AdTimeout: ")
                    .append(timeout)
                    .append("ms");
            AdDebug.reportInit();
        }
    }

    /**
     * Releases the underlying ad.
     */
    public abstract void reset();

    /**
     * Mark ad as timed out.
     */
    protected void onTimeout() {
        // Runs after timeoutMillis unless a success, failure or restart cancels it first.
        timedOut = true;
        loading = false;
        ready = false;
        new StringBuilder()
                .append(getClass().getSimpleName())
                .append(" => Ad request timed out. AdTimeout = ")
                .append(timeoutMillis)
                .append("ms")
                .append(", CustomErrorCode = ").append(9001);
        AdDebug.reportError();
    }

    /**
     * @return true if ad load is in progress
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * @return true if ad is ready for display
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * Start ad load operation.
     */
    protected final void startLoading() {
        // A call while already loading does nothing, so the original deadline keeps running.
        if (!loading) {
            timedOut = false;
            loading = true;
            // Drops any earlier pending timeout before the new one is scheduled.
            cancelTimeout();
            handler.postDelayed(timeoutTask, timeoutMillis);
        }
    }

    /**
     * Notify that the ad is not ready (load failed or ad closed).
     *
     * @param callback task to execute
     */
    public final void notifyFailure(AdCallback callback) {
        setReady(false);
        runCallback(callback);
    }

    /**
     * Notify that ad load request succeed.
     *
     * @param callback code executed
     */
    public final void notifySuccess(AdCallback callback) {
        setReady(true);
        runCallback(callback);
    }

    /**
     * Run callback.
     *
     * @param callback callback to run
     */
    private static void runCallback(AdCallback callback) {
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Mark ad ready.
     *
     * @param ready true if ad is ready
     */
    private void setReady(boolean ready) {
        // Every result clears loading and cancels the pending timeout, so onTimeout cannot follow
        // a success or failure.
        this.ready = ready;
        loading = false;
        cancelTimeout();
    }

    /**
     * Cancel loading task.
     */
    private void cancelTimeout() {
        // Clears everything on this handler, which here only ever holds timeoutTask.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * General wrapper for ad callbacks.
     *
     * @param <T> value held by the callback
     */
    public abstract class AdCallback<T> implements Runnable {
        /**
         * Callback value.
         */
        protected T value;

        /**
         * Construct callback with null value.
         */
        protected AdCallback() {
            this(null);
        }

        /**
         * Construct callback with attached value.
         *
         * @param value to hold in callback
         */
        protected AdCallback(T value) {
            this.value = value;
        }

        @Override
        public void run() {
            try {
                // A late callback still runs, with timedOut true, and reset() then releases the
                // ad.
                handle(timedOut);
                if (timedOut) {
                    reset();
                }
            } catch (Throwable ex) {
                ex.getMessage();
                AdDebug.reportError();
            }
        }

        /**
         * Direct operation executed in callback.
         *
         * @param timedOut true if ad-request timed-out, false otherwise
         */
        protected abstract void handle(boolean timedOut);
    }
}
