// Stand-in for Firebase's delegating scheduled executor (not in this source): the scheduler it hands delays to.
package app.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorScope {
    public final ScheduledExecutorService payload = Executors.newSingleThreadScheduledExecutor();
}
