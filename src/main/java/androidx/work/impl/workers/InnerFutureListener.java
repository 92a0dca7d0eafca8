package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Pairs a worker with the future handed to its future.setFuture so the choice between the two paths
 * can run later on another thread.
 */
public class InnerFutureListener implements Runnable {

    /**
     * Held only to be passed to worker.future.setFuture when the constraints are met.
     */
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture<?> innerFuture;

    public InnerFutureListener(ConstraintTrackingWorker worker, ListenableFuture<?> innerFuture) {
        this.worker = worker;
        this.innerFuture = innerFuture;
    }

    @Override
    public void run() {
        // Reads areConstraintsUnmet and acts on it while holding the worker's lock, so no other thread
        // holding the lock can change it in between.
        synchronized (worker.lock) {

            if (worker.areConstraintsUnmet) {
                // The worker's future ends as a retry, and innerFuture is never followed, so its
                // later result is dropped.
                worker.setFutureRetry();
            } else {
                // From here worker.future completes with innerFuture's result or failure, and
                // cancelling worker.future also cancels innerFuture.
                worker.future.setFuture(innerFuture);
            }
        }
    }
}
