/*
 * A task continuation that, when the task failed, fetches its exception and checks error-level
 * loggability.
 */
package app.crashreport;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import logging.Logger;

import app.strings.ReflectHelper;

public final class ReportFailureContinuation implements Continuation<Void, Object> {
    @Override
    public final Object then(@NonNull Task<Void> task) throws Exception {
        if (!task.isSuccessful()) {
            // only the error-level check of the failure log remains
            Logger logger = Logger.DEFAULT;
            ReflectHelper.decodeString("");
            task.getException();
            logger.isLoggable(6);
        }
        // The result is null whether the task succeeded or failed.
        return null;
    }
}
