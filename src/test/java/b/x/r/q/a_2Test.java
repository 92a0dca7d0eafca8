package b.x.r.q;

import static org.junit.Assert.*;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.common.util.concurrent.SettableFuture;
import org.junit.Test;

public class a_2Test {

    @Test
    public void unmetConstraintsRetryElseTheWorkerFollowsTheFuture() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> future = SettableFuture.create();
        worker.areConstraintsUnmet = true;
        new a_2(worker, future).run();
        future.set("done");
        assertEquals(ConstraintTrackingWorker.RETRY, worker.future.get());

        worker = new ConstraintTrackingWorker();
        future = SettableFuture.create();
        new a_2(worker, future).run();
        assertFalse(worker.future.isDone());
        future.set("done");
        assertEquals("done", worker.future.get());
    }
}
