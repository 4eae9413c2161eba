// Stand-in for Firebase's delegating scheduler: the step that schedules and the completion a scheduled task reports to.
package scheduling;

import java.util.concurrent.ScheduledFuture;

public final class Scheduler {
    private Scheduler() {
    }

    public interface Holder {
    }

    public static class Completion implements Holder {
        public final Outer outer = new Outer();
        public Exception error;

        public void onError(Exception exception) {
            error = exception;
        }
    }

    public static class Outer {
        public boolean done;

        public void complete(Object value) {
            done = true;
        }
    }

    public interface ScheduledTask {
        ScheduledFuture schedule(TaskKey key);
    }

    public static class TaskKey extends Completion {
    }
}
