// Stand-in for Firebase's delegating scheduled future (not in this source): the step that schedules and its completer.
package app.scheduler;

import java.util.concurrent.ScheduledFuture;

public final class Scheduler {

    public interface ScheduledTask {
        ScheduledFuture schedule(Completion completion);
    }

    public interface Completion {
        void set(Object value);
    }
}
