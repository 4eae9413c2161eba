// Stand-in for the Pangle SDK's thread factory (thread pools class): priority and name of its threads.
package com.bytedance.sdk.component.executor;

import java.util.concurrent.ThreadFactory;

public class TemplateHelper implements ThreadFactory {
    private final int priority;
    private final String name;

    public TemplateHelper(int priority, String name) {
        this.priority = priority;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setPriority(priority);
        return thread;
    }
}
