// Stand-in for the crash-reporting SDK's task runner (renamed copy): runs a settings step for a task; the step has
// no settings server here, so its task fails.
package settings;

import com.google.android.gms.tasks.TaskCompletionSource;

public class Message2 implements Runnable {
    private final TaskCompletionSource source;

    public Message2(SettingsRunnable step, TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.trySetException(new IllegalStateException("no crash-reporting settings server"));
    }
}
