/*
 * Thread factory that runs each runnable on a new thread. It gives every thread the same fixed
 * name and sets nothing else.
 */
package com.mbridge.msdk.foundation.same.threads;

import java.util.concurrent.ThreadFactory;

import app.strings.ReflectHelper;

final class ThreadPools$1 implements ThreadFactory {
    public ThreadPools$1() {
    }

    @Override
    final public Thread newThread(final Runnable runnable) {
        final Thread thread = new Thread(runnable);
        thread.setName(ReflectHelper.decodeString(""));
        return thread;
    }
}
