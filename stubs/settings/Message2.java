// Stand-in for Firebase Crashlytics' task helper step: runs a callable on the executor and completes the task source with its result.
package settings;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public class Message2 implements Runnable {
    public final Callable<?> callable;
    public final TaskCompletionSource<Object> source;

    public Message2(Callable<?> callable, TaskCompletionSource<Object> source) {
        this.callable = callable;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.trySetResult(callable.call());
        } catch (Exception e) {
            source.trySetException(e);
        }
    }
}
