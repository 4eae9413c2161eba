// Stand-in for the SDK task guard that app.tasks.DispatchTask releases after running its task.
package app.service;

public interface ReleasableTask {
    void release();
}
