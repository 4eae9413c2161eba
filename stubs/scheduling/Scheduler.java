// Stand-in for Firebase's delegating scheduled future (not in this source): the step that schedules and its key.
package scheduling;

import java.util.concurrent.ScheduledFuture;

public final class Scheduler {

    public interface ScheduledTask {
        ScheduledFuture schedule(TaskKey key);
    }

    public interface TaskKey {
        void set(Object value);
    }
}
