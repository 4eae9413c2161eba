// Stand-in for Firebase's delegating scheduler: a scheduled task's result handler completes it or takes its failure.
package concurrent;

public final class Scheduler {
    private Scheduler() {
    }

    public interface ScheduledTask {
    }

    public static class ResultHandler implements ScheduledTask {
        public final Result scheduler = new Result();

        public void handle(Exception exception) {
            scheduler.error = exception;
        }
    }

    public static class Result {
        public Object value;
        public Exception error;

        public void setResult(Object value) {
            this.value = value;
        }
    }
}
