/*
 * Owns several thread pools plus a registry of named HandlerThread handlers, and execute2 routes
 * each task to one of them by an integer thread type. Types 1 and 5 share one lazily created
 * single-thread pool and type 16 gets another; 7 and 13 go to the CPU pool, 4 to the IO pool, 17
 * to the single-thread pool, 3 and 8 to a looper thread named after the type, and every other type
 * to the cached pool. getThreadName supplies both the task name and the handler key, so both stay
 * consistent. Bounded pools hand rejected tasks to the cached pool through FallbackRejectHandler.
 */
package com.anythink.core.common.util.thread;

import android.os.Handler;
import android.os.HandlerThread;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.util.JsonUtils;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.strings.ReflectHelper;

public class ExecutorManager {

    /**
     * Fallback pool for all unmapped thread types and for tasks rejected by the other pools.
     */
    private final ExecutorService cachedExecutor;
    private final ExecutorService cpuExecutor;
    private final ExecutorService ioExecutor;

    private final ExecutorService singleExecutor;

    /**
     * One Handler per thread name; entries are never removed, so each named looper thread lives
     * for the life of this manager.
     */
    private final ConcurrentHashMap<String, Handler> handlers = new ConcurrentHashMap<>();

    /**
     * Created on first use of type 1 or 5 and shared by both, so those tasks run one at a time in
     * submission order.
     */
    private volatile ExecutorService backgroundExecutor;

    /**
     * Created on first use of type 16; separate from backgroundExecutor so type 16 work never
     * waits behind types 1 and 5.
     */
    private volatile ExecutorService serialExecutor;
    private static final String TAG = ReflectHelper.decodeString("");

    public ExecutorManager() {

        // Zero core threads with a SynchronousQueue: a task starts a new thread unless one is
        // idle, and idle threads exit after 30 seconds.
        cachedExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new WorkerThreadFactory());

        // 2.cpu 密集任务
        int cpuCount = Runtime.getRuntime().availableProcessors();

        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        // Example: with 4 processors the CPU pool keeps 5 core threads and can grow to 8.
        int corePoolSize = cpuCount + 1;
        int maximumPoolSize = cpuCount * 2;

        // Extra threads only start once the 100-slot queue is full; when all max threads are busy
        // and the queue is full, FallbackRejectHandler sends the task to the cached pool.
        cpuExecutor = new ThreadPoolExecutor(
                corePoolSize, maximumPoolSize, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(100), // 队列拒绝策略备用方案
                new WorkerThreadFactory(), new FallbackRejectHandler());

        // 3.io 密集
        int ioMaxPoolSize = 5;
        // Fixed at 5 threads with an unbounded queue, so it never grows past 5.
        // allowCoreThreadTimeOut lets all 5 exit after 60 idle seconds.
        ioExecutor = new ThreadPoolExecutor(ioMaxPoolSize, ioMaxPoolSize, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new WorkerThreadFactory(),
                new FallbackRejectHandler());
        ((ThreadPoolExecutor) ioExecutor).allowCoreThreadTimeOut(true);

        // 4. 单线程
        singleExecutor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new WorkerThreadFactory(), new FallbackRejectHandler());
    }

    private Handler getNamedHandler(String name) {
        return getOrCreateHandler(name);
    }

    /**
     * Static accessor so the inner FallbackRejectHandler can reach the outer instance's cached
     * pool.
     */
    public static ExecutorService getCachedExecutor(ExecutorManager instance) {
        return instance.cachedExecutor;
    }

    /**
     * If no handler could be created, getOrCreateHandler returns null and the task is dropped
     * without running.
     */
    private void postToHandler(PrioritizedTask r, String name) {
        Handler handler = getOrCreateHandler(name);
        if (handler != null)
            handler.post(r);
    }

    /**
     * Synchronized so two callers asking for the same new name cannot start two threads. A failed
     * creation is not stored, so the next call for that name tries again.
     */
    private synchronized Handler getOrCreateHandler(String name) {

        Handler handler = handlers.get(name);
        if (handler != null)
            return handler;

        try {
            HandlerThread t = new HandlerThread(name);
            t.setPriority(Thread.NORM_PRIORITY);
            // The thread must be started before getLooper, which returns null for a thread that is
            // not alive.
            t.start();

            ReflectHelper.decodeString("");
            Thread.currentThread().getId();
            ReflectHelper.decodeString("");
            Thread.currentThread().getName();
            ReflectHelper.decodeString("");

            handler = new Handler(t.getLooper());
            handlers.put(name, handler);
        } catch (Throwable e) {

            ReflectHelper.decodeString("");
            e.getMessage();

            StringBuilder b1 = new StringBuilder();
            b1.append(e.getMessage());
            b1.append(ReflectHelper.decodeString(""));
            b1.append(JsonUtils.buildStackTraceJson(e.getStackTrace()));

            // Reports the failure with its message, a JSON stack trace and the current session id;
            // the method then returns null.
            EventReporter.reportRawTriple(ReflectHelper.decodeString(""), b1.toString(), SdkCore.getInstance().getSessionId());
        }
        return handler;
    }

    public final Handler getHandler(int threadType) {
        String name = getThreadName(threadType);
        return getOrCreateHandler(name);
    }

    /**
     * Types 1 to 17 each map to a fixed name. Any other value keeps the base string with the type
     * number appended, so unknown types still get distinct names. Every result passes through the
     * same format call.
     */
    public static String getThreadName(int threadType) {

        String base = ReflectHelper.decodeString("") + String.valueOf(threadType);
        String threadName = base;

        switch (threadType) {

            case 1:

                threadName = ReflectHelper.decodeString("");

                break;

            case 2:

                threadName = ReflectHelper.decodeString("");

                break;

            case 3:

                threadName = ReflectHelper.decodeString("");

                break;

            case 4:

                threadName = ReflectHelper.decodeString("");

                break;

            case 5:

                threadName = ReflectHelper.decodeString("");

                break;

            case 6:

                threadName = ReflectHelper.decodeString("");

                break;

            case 7:

                threadName = ReflectHelper.decodeString("");

                break;

            case 8:

                threadName = ReflectHelper.decodeString("");

                break;

            case 9:

                threadName = ReflectHelper.decodeString("");

                break;

            case 10:

                threadName = ReflectHelper.decodeString("");

                break;

            case 11:

                threadName = ReflectHelper.decodeString("");

                break;

            case 12:

                threadName = ReflectHelper.decodeString("");

                break;

            case 13:

                threadName = ReflectHelper.decodeString("");

                break;

            case 14:

                threadName = ReflectHelper.decodeString("");

                break;

            case 15:

                threadName = ReflectHelper.decodeString("");

                break;

            case 16:

                threadName = ReflectHelper.decodeString("");

                break;

            case 17:

                threadName = ReflectHelper.decodeString("");

                break;

            default:

                break;

        }

        return String.format(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), threadName);

    }

    /**
     * The task is named before dispatch, so even tasks sent to a shared pool carry their type's
     * name.
     */
    public final void execute2(PrioritizedTask task, int threadType) {

        String threadName = getThreadName(threadType);

        task.setName(threadName);

        switch (threadType) {

            case 1:

            case 5:

                // Double-checked lazy creation guarded by the class lock; the field is volatile so
                // other threads see the finished pool.
                if (backgroundExecutor == null) {

                    synchronized (ExecutorManager.class) {

                        if (backgroundExecutor == null) {

                            // Zero core threads, at most one worker, unbounded queue: one worker
                            // drains tasks in order and exits after 60 idle seconds.
                            backgroundExecutor =
                                    new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS,
                                            new LinkedBlockingQueue<Runnable>(), new WorkerThreadFactory());

                        }

                    }

                }

                backgroundExecutor.execute(task);

                break;

            case 13:

                cpuExecutor.execute(task);

                break;

            case 4:

                ioExecutor.execute(task);

                break;

            case 7:

                cpuExecutor.execute(task);

                break;

            case 17:

                singleExecutor.execute(task);

                break;

            case 16:

                if (serialExecutor == null) {

                    synchronized (ExecutorManager.class) {

                        if (serialExecutor == null) {

                            serialExecutor =
                                    new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS,
                                            new LinkedBlockingQueue<Runnable>(), new WorkerThreadFactory());

                        }

                    }

                }

                serialExecutor.execute(task);

                break;

            // Placing default before cases 3 and 8 does not change matching; those types still
            // reach postToHandler.
            default:

                cachedExecutor.execute(task);

                break;

            case 3:

                // Runs on a dedicated looper thread named for the type, which is created on the
                // first post.
                postToHandler(task, threadName);

                break;

            case 8:

                postToHandler(task, threadName);

                break;

        }

    }

    private static void noOp() {}
    private static void noOpAlt() {}

    /**
     * 线程池拒绝任务时，转交给 cachedExecutor 执行。
     */
    public final class FallbackRejectHandler implements RejectedExecutionHandler {



        /**
         * Hands the rejected task to the cached pool, which has no thread cap and a direct handoff
         * queue.
         */
        @Override

        public final void rejectedExecution(final Runnable r, final ThreadPoolExecutor e) {

            ReflectHelper.decodeString("");
            Objects.toString(e);
            getCachedExecutor(ExecutorManager.this).execute(r);

        }

    }



}
