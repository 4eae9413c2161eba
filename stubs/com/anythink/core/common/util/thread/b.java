// Stand-in for the ad SDK's thread dispatcher under its obfuscated name: hands the task on to the SDK's ThreadDispatcher.
package com.anythink.core.common.util.thread;

public class b {
    private static final b instance = new b();

    public static com.anythink.core.common.util.thread.b a() {
        return instance;
    }

    public void a(java.lang.Runnable task) {
        ThreadDispatcher.getInstance().post(task);
    }

    public void a(java.lang.Runnable task, int type, boolean onThread) {
        ThreadDispatcher.getInstance().postOnOrRun(task, type, onThread);
    }
}
