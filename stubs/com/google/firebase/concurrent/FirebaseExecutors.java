// Stand-in for Firebase's shared executors: runs the task on the calling thread.
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public final class FirebaseExecutors {
    private static final Executor DIRECT = Runnable::run;

    public static Executor directExecutor() {
        return DIRECT;
    }
}
