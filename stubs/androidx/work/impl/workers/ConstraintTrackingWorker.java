package androidx.work.impl.workers;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for the work library's constraint-tracking worker: only its lock g, the flag h_2 (its
 * constraints are unmet), its result future i_2 and b(), which ends i_2 as a retry.
 */
public class ConstraintTrackingWorker {

    public static final String RETRY = "retry";

    public final Object g = new Object();
    public volatile boolean h_2;
    public final Settable<Object> i_2 = new Settable<>();

    public void b() {
        i_2.set(RETRY);
    }

    /** A future that is set by hand, or follows another through l. */
    public static class Settable<V> extends AbstractFuture<V> implements d.c.c.a.a.a_2<V> {

        @Override
        public boolean set(V value) {
            return super.set(value);
        }

        public boolean l(ListenableFuture<? extends V> future) {
            return setFuture(future);
        }
    }
}
