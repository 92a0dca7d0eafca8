package androidx.work.impl.workers;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Stand-in for the work library's constraint-tracking worker: only its lock g, the flag h_2 (its
 * constraints are unmet), its result future i_2 and b(), which ends i_2 as a retry.
 */
public class ConstraintTrackingWorker {

    public static final String RETRY = "retry";

    public final Object g = new Object();
    public volatile boolean h_2;
    public final SettableFuture<Object> i_2 = SettableFuture.create();

    public void b() {
        i_2.set(RETRY);
    }
}
