// Stand-in for Firebase's delegating scheduled executor (not in this source): the executor it runs on and the scheduler it hands delays to.
package scheduling;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AdSlot2 {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
}
