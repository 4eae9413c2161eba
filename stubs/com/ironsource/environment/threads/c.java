// Stand-in for the IronSource SDK's thread manager: hands on to the SDK's TaskRunner.
package com.ironsource.environment.threads;

public final class c {
    public static final c a = new c();

    public final void b(Runnable runnable, long delayMillis) {
        TaskRunner.postWorkerDelayed(runnable, delayMillis);
    }

    public final void c(Runnable runnable) {
        TaskRunner.instance.postWorker(runnable);
    }
}
