// Stand-in for Google's transport runtime guard (not in this source): its critical-section step.
package app.sync;

public final class TaskRunner {

    public interface Task {
        Object execute();
    }
}
