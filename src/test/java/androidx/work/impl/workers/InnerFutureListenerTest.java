/*
 * Checks InnerFutureListener.run on a ConstraintTrackingWorker. With constraints unmet, it ends
 * the worker's future as a retry, and the inner future's later result doesn't change that.
 * Otherwise the worker's future stays pending until the inner future completes, then takes its
 * value.
 */
package androidx.work.impl.workers;

import static org.junit.Assert.*;

import com.google.common.util.concurrent.SettableFuture;
import org.junit.Test;

public class InnerFutureListenerTest {

    @Test
    public void unmetConstraintsRetryElseTheWorkerFollowsTheFuture() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> future = SettableFuture.create();
        worker.areConstraintsUnmet = true;
        new InnerFutureListener(worker, future).run();
        future.set("done");
        assertEquals(ConstraintTrackingWorker.RETRY, worker.future.get());

        worker = new ConstraintTrackingWorker();
        future = SettableFuture.create();
        new InnerFutureListener(worker, future).run();
        assertFalse(worker.future.isDone());
        future.set("done");
        assertEquals("done", worker.future.get());
    }
}
