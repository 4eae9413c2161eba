/*
 * Hands out HandlerExecutor objects, each backed by its own started HandlerThread, and keeps
 * released ones in an ObjectPool so later callers reuse a live thread instead of starting a new
 * one. obtainWithCallback takes an executor from the pool or creates one, and release returns it
 * to the pool or quits its thread when the pool refuses it. One process-wide instance is reached
 * through getInstance.
 */
package com.bytedance.sdk.component.thread.pool;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.ResultFactory;

import strings.StringDecoder;

public class HandlerThreadPool {
    private Handler handler;
    private final ObjectPool<HandlerExecutor> pool;

    private HandlerThreadPool() {
        pool = ObjectPool.create(2);
    }

    public static HandlerThreadPool getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which JVM class initialization performs
         * once, even under concurrent calls.
         */
        private static final HandlerThreadPool INSTANCE = new HandlerThreadPool();

        public static HandlerThreadPool getInstance() {
            return INSTANCE;
        }
    }


    // Quits the looper once its queue is idle, otherwise checks again a second later.
    private void tryQuit(final Handler handlerThread, final Handler threadStopper) {
        // Looper.getQueue and MessageQueue.isIdle exist only from API 23, so on older versions
        // this does nothing and the looper keeps running.
        if (Build.VERSION.SDK_INT >= 23) {
            if (handlerThread.getLooper().getQueue().isIdle()) {
                handlerThread.removeCallbacksAndMessages(null);
                handlerThread.getLooper().quit();
            } else {
                // Re-enters through quitWhenIdle on threadStopper after 1000 ms, repeating until
                // the queue is idle.
                threadStopper.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HandlerThreadPool.quitWhenIdle(HandlerThreadPool.this, handlerThread, threadStopper);
                    }
                }, 1000);
            }
        }
    }

    public static void quitWhenIdle(HandlerThreadPool pool, Handler handlerThread, Handler threadStopper) {
        pool.tryQuit(handlerThread, threadStopper);
    }

    private HandlerExecutor createThread(final ResultFactory.Callback callback,String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new HandlerExecutor(thread, callback);
    }

    public ResultFactory obtainWithCallback(final ResultFactory.Callback callback,final String name) {
        HandlerExecutor executor = pool.acquire();
        // A null result means the pool had no free executor, so a new thread is started under the
        // given name.
        if (executor == null) {
            executor = createThread(callback,name);
        } else {
            executor.setCallback(callback);

            // The rename is posted so that it runs on the reused executor's own thread, where
            // currentThread is that HandlerThread.
            executor.post(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName(name);
                }
            });
        }
        return executor;
    }

    public ResultFactory obtain(String name) {
        return obtainWithCallback(null, name);
    }

    public boolean release(ResultFactory executor) {
        if (executor instanceof HandlerExecutor) {
            HandlerExecutor threadExecutor = (HandlerExecutor) executor;
            // When the pool does not take the executor back, its thread is quit; in both cases the
            // call returns true.
            if (!pool.release(threadExecutor)) {
                threadExecutor.quit();
            }
            return true;
        }
        return false;
    }

    public Handler getHandler() {
        if (handler == null) {
            synchronized (HandlerThreadPool.class) {
                if (handler == null) {
                    handler = obtain(StringDecoder.decodeString(""));
                }
            }
        }
        return handler;
    }
}
