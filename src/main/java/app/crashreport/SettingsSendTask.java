/*
 * A Callable that, when enabled, queues settings work on the settings context's executor and
 * returns null without waiting for it. The work is a SettingsRunnable built from the context and
 * the listener, wrapped in a Message2 together with a new TaskCompletionSource.
 */
package app.crashreport;

import settings.ImmutableList;
import settings.Message2;
import settings.SettingsContext;
import settings.SettingsRunnable;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SettingsSendTask implements Callable {
    public final boolean enabled;
    public final SettingsContext settings;
    public final com.google.firebase.crashlytics.internal.settings.rZnThwbhzn settingsListener;

    public SettingsSendTask(boolean z, SettingsContext settingsContext, com.google.firebase.crashlytics.internal.settings.rZnThwbhzn settingsFlow) {
        this.enabled = z;
        this.settings = settingsContext;
        this.settingsListener = settingsFlow;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // When disabled, call does nothing and returns null.
        if (this.enabled) {
            SettingsContext settingsContext = this.settings;
            com.google.firebase.crashlytics.internal.settings.rZnThwbhzn settingsFlow = this.settingsListener;
            Executor executor = settingsContext.executor;
            SettingsRunnable settingsRunnable = new SettingsRunnable(settingsContext, settingsFlow);
            ExecutorService executorService = ImmutableList.DEFAULT_EXECUTOR;
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            // If the executor rejects the work, the exception propagates out of call.
            executor.execute(new Message2(settingsRunnable, taskCompletionSource));
            // The task is neither awaited nor returned, so a caller learns only that the work was
            // queued.
            taskCompletionSource.getTask();
        }
        return null;
    }
}
