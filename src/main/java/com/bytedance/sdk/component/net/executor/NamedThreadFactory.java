/*
 * Creates non-daemon threads in a thread group named after the tag, numbering them 1, 2, 3 and so
 * on.
 */
package com.bytedance.sdk.component.net.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.strings.ReflectHelper;

/**
 * @Title: NamedThreadFactory
 */
public class NamedThreadFactory implements ThreadFactory {
    /**
     * The atomic counter gives every thread a distinct number even when threads are created
     * concurrently.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final ThreadGroup group;

    public NamedThreadFactory(String tag) {
        group = new ThreadGroup(ReflectHelper.decode("") + tag);
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(group, r, ReflectHelper.decode("") + threadNumber.getAndIncrement());
        // A new thread inherits daemon status from its creator, so the flag is cleared here.
        if (t.isDaemon()) t.setDaemon(false);
        return t;
    }
}
