package androidx.work.impl.workers;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Stand-in for the work library's constraint-tracking worker: only its lock, whether its constraints
 * are unmet, its result future and setFutureRetry(), which ends that future as a retry.
 */
public class ConstraintTrackingWorker {

    public static final String RETRY = "retry";

    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture<Object> future = SettableFuture.create();

    public void setFutureRetry() {
        // Sets the plain string RETRY, where the library sets a retry Result.
        future.set(RETRY);
    }
}
