// Stand-in for the Play services/Firebase helper that finishes a setting change on a task (not in this source): the task completes.
package app.tasks;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionHelper {
    public static void completeTask(Context context, boolean enabled, TaskCompletionSource completion) {
        completion.trySetResult(null);
    }
}
