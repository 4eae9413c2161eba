// Stand-in for Firebase's delegating scheduled executor (not in this source): the scheduler it hands delays to.
package scheduling;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AdSlot2 {
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
}
