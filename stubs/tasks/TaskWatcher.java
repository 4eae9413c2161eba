// Stand-in for an SDK's task completion watcher (not in this source): its listener type.
package tasks;

public final class TaskWatcher {
    public interface Listener {
        void onFinished();
    }
}
