/*
 * Final WorkManager worker that only forwards its context and parameters to WorkerImpl, which does
 * the work.
 */
package com.telvatro.phoneclean.command;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.android.keep.newlive.WorkerImpl;

public final class WorkMgr extends WorkerImpl {
    public WorkMgr(Context context, WorkerParameters params) {
        super(context, params);
    }
}
