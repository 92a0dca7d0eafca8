package b.x.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Pairs a worker with the value handed to i_2.l so the choice between the two paths can run later
 * on another thread.
 */
public class a_2 implements java.lang.Runnable {

    public final ConstraintTrackingWorker c;
    public final d.c.c.a.a.a_2 b;

    public a_2(ConstraintTrackingWorker worker, d.c.c.a.a.a_2 completer) {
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
                c.i_2.l(b);
            }
        }
    }
}
