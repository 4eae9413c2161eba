// Stand-in for the crash SDK's worker under its short name: hands on to its scheduler.
package com.ralnevan.insight.runtime;

public final class p {
    private static final p instance = new p();

    public static p b() {
        return instance;
    }

    public void a(Runnable task) {
        Scheduler.getInstance().post(task);
    }
}
