package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import concurrent.Scheduler;

/** SDK steps of the merged task holder: a guarded action always releases its lock; a scheduled callable completes its handler or hands it the failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskTest {
    @Test
    public void lockIsReleasedEvenWhenTheActionFails() {
        boolean[] released = {false};
        RuntimeException failure = new RuntimeException();
        try {
            new Task((Lock.Token) () -> released[0] = true, (Runnable) () -> { throw failure; }, 0).run();
            fail();
        } catch (RuntimeException thrown) {
            assertSame(failure, thrown);
        }
        assertTrue(released[0]);
    }

    @Test
    public void scheduledCallableCompletesOrReportsItsFailure() {
        Scheduler.ResultHandler done = new Scheduler.ResultHandler();
        new Task((java.util.concurrent.Callable<Object>) () -> "result", done, 15).run();
        assertEquals("result", done.scheduler.value);
        assertNull(done.scheduler.error);

        Scheduler.ResultHandler failed = new Scheduler.ResultHandler();
        Exception failure = new Exception();
        new Task((java.util.concurrent.Callable<Object>) () -> { throw failure; }, failed, 15).run();
        assertSame(failure, failed.scheduler.error);
    }
}
