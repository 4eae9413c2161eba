// Stand-in for the SDK task watcher whose listener hears that a task finished.
package tasks;

public final class TaskWatcher {
    private TaskWatcher() {
    }

    public interface Listener {
        void onFinished();
    }
}
