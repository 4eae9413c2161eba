// Stand-in for the SDK scheduler's job types: a reporting job hears its task's failure.
package app.taskrunner;

public final class Scheduler {
    private Scheduler() {
    }

    public interface Job {
    }

    public interface ReportingJob extends Job {
        void onError(Exception exception);
    }
}
