package b.x.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Pairs a worker with the value handed to i_2.setFuture so the choice between the two paths can run later
 * on another thread.
 */
public class a_2 implements java.lang.Runnable {

    public final ConstraintTrackingWorker c;
    public final ListenableFuture<?> b;

    public a_2(ConstraintTrackingWorker worker, ListenableFuture<?> completer) {
        this.c = worker;
        this.b = completer;
    }

    @Override
    public void run() {
        // Reads h_2 and acts on it while holding the worker's lock g, so no other thread holding g
        // can change it in between.
        synchronized (c.g) {

            if (c.h_2) {
                c.b();
            } else {
                c.i_2.setFuture(b);
            }
        }
    }
}
