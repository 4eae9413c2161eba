// Stand-in for the keep-alive SDK's WorkManager worker: its work ends at once with success.
package com.android.keep.newlive;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class WorkerImpl extends Worker {
    public WorkerImpl(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
