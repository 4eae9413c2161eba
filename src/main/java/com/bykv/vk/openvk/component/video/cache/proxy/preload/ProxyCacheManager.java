/*
 * Preloads video data through a local caching proxy. The single instance is built on first use
 * through CacheHolder and starts itself: it makes a 100 MiB FileCache under the app cache
 * directory, sets AppContext flags, initializes ProxyServer and starts a CacheWorker thread.
 * enqueue wraps a VideoPlayConfig in a pooled CacheTask for the worker. The worker moves tasks
 * from a pending queue to a ready queue under its own monitor and dispatches each one by command
 * number to CacheManager's proxy. getProxyUrl only builds an address and queues nothing.
 */
package com.bykv.vk.openvk.component.video.cache.proxy.preload;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.NetworkFactory;
import com.bykv.vk.openvk.component.video.api.config.VideoPlayConfig;
import com.bykv.vk.openvk.component.video.api.util.CacheFlags;
import com.bykv.vk.openvk.component.video.cache.file.FileCache;
import com.bykv.vk.openvk.component.video.cache.proxy.AppContext;
import com.bykv.vk.openvk.component.video.cache.proxy.CacheManager;
import com.bykv.vk.openvk.component.video.cache.proxy.ProxyServer;
import com.bykv.vk.openvk.component.video.http.util.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import strings.StringDecoder;

public class ProxyCacheManager {
    /**
     * Read once, when the class is initialized.
     */
    public static final boolean ENABLED = CacheFlags.isEnabled();
    private CacheWorker workerThread;
    private HashMap<String, Boolean> urlAvailability = new HashMap();

    /**
     * Because the constructor starts the manager, initializing the holder starts the worker. If
     * that fails, workerThread stays null and later enqueue calls try again.
     */
    private ProxyCacheManager() {
        this.ensureStarted();
    }

    public static ProxyCacheManager getInstance() {
        return ProxyCacheManager.CacheHolder.getInstance();
    }

    /**
     * Returns false only when startup fails. On true the request has only been queued, and the
     * worker thread handles it later.
     */
    public boolean enqueue(VideoPlayConfig request) {
        if (this.ensureStarted()) {
            this.workerThread.addCacheTask(request);
            return true;
        } else {
            return false;
        }
    }

    public String getProxyUrl(VideoPlayConfig request) {
        if (request == null) {
            return null;
        } else {
            // A non-empty play URL becomes the source with the flag true. Otherwise getUrl is the
            // source and the flag is false. getUrl is passed last in both cases.
            boolean useShortProxy = !TextUtils.isEmpty(request.getPlayUrl());
            String originalUrl = useShortProxy ? request.getPlayUrl() : request.getUrl();
            return ProxyServer.getInstance().buildProxyUrl(false, useShortProxy, originalUrl, request.getUrl());
        }
    }

    /**
     * Returns true at once when a worker exists. Without a disk cache it returns false before any
     * global state is set. If an exception comes after workerThread is assigned, later calls see
     * it set and return true.
     */
    public boolean ensureStarted() {
        if (this.workerThread != null) {
            return true;
        } else {
            FileCache diskCache = createDiskCache();
            if (diskCache == null) {
                return false;
            } else {
                AppContext.setProxyEnabled(true);
                AppContext.setDiskCacheEnabled(true);
                AppContext.setMode(1);
                ProxyServer.getInstance().init();

                try {
                    this.workerThread = new ProxyCacheManager.CacheWorker();
                    this.workerThread.setName(StringDecoder.decodeString(""));
                    this.workerThread.start();
                    // The worker starts before AppContext.init, but it only waits at first. Tasks
                    // arrive only through enqueue, after this method has returned.
                    AppContext.init(diskCache, NetworkFactory.getContext());
                    CacheManager.getProxy();
                } catch (Exception e) {
                    return false;
                }

                // 10485759 is one byte under 10 MiB (10 × 1048576 = 10485760).
                CacheManager.getProxy().setMaxSize(10485759);
                return true;
            }
        }
    }

    private static FileCache createDiskCache() {
        Context ctx = NetworkFactory.getContext();
        File cacheDir = new File(ctx.getCacheDir(), StringDecoder.decodeString(""));
        // The mkdirs result is not checked. If FileCache throws IOException, the result stays null
        // and ensureStarted returns false.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        FileCache diskCache = null;

        try {
            diskCache = new FileCache(cacheDir);
            // 104857600 bytes is 100 MiB.
            diskCache.setMaxSize(104857600L);
        } catch (IOException e) {
        }

        return diskCache;
    }

    /**
     * A task moves from pendingTasks through prepareTasks into readyTasks, is dispatched, and then
     * returns to taskPool. The pool keeps at most 10 spare tasks.
     */
    public class CacheWorker extends Thread {
        private Queue<ProxyCacheManager.CacheWorker.CacheTask> pendingTasks = new LinkedBlockingQueue();
        private final Queue<CacheWorker.CacheTask> taskPool = new ArrayBlockingQueue(10);
        private Queue<ProxyCacheManager.CacheWorker.CacheTask> readyTasks = new LinkedBlockingQueue();
        /**
         * Only command 4 clears this flag.
         */
        private boolean running = true;

        public CacheWorker() {
        }

        /**
         * Runs on the caller's thread outside the worker's monitor, and the ArrayBlockingQueue
         * pool accepts polls from any thread.
         */
        private ProxyCacheManager.CacheWorker.CacheTask obtainTask(int command, VideoPlayConfig request) {
            StringDecoder.decodeString("");
            this.taskPool.size();

            CacheWorker.CacheTask task = this.taskPool.poll();
            if (task == null) {
                task = new CacheWorker.CacheTask();
            }

            task.command = command;
            task.request = request;
            return task;
        }

        /**
         * Called only from run while the worker's monitor is held, which offerReady's notify
         * requires.
         */
        private void prepareTasks() {
            while (true) {
                CacheTask task = this.pendingTasks.poll();
                if (task == null) {
                    return;
                }

                task.url = task.request.getUrl();
                task.urls = new String[]{task.request.getUrl()};
                // Priority is the extra int, or the cache size when the extra int is zero or
                // below. For example, extra 0 and cache size 512000 give 512000.
                int priority = task.request.getExtraInt();
                if (priority <= 0) {
                    priority = task.request.getCacheSize();
                }

                task.priority = priority;
                // cacheKey keeps the play URL, which may be empty, and later sets the flag passed
                // to cacheUrls. url switches to the play URL when one exists, while urls keeps
                // getUrl.
                task.cacheKey = task.request.getPlayUrl();
                if (!TextUtils.isEmpty(task.request.getPlayUrl())) {
                    task.url = task.request.getPlayUrl();
                }

                // Drops the config once its values are copied.
                task.request = null;
                this.offerReady(task);
            }
        }

        /**
         * priority and cacheKey are left as they are because prepareTasks overwrites both. offer
         * returns false and the task is discarded when 10 tasks are already pooled.
         */
        private void recycleTask(ProxyCacheManager.CacheWorker.CacheTask task) {
            task.urls = null;
            task.url = null;
            task.command = -1;
            task.request = null;
            this.taskPool.offer(task);
        }

        /**
         * notify needs the monitor, so calling this outside run's synchronized block throws
         * IllegalMonitorStateException.
         */
        private void offerReady(ProxyCacheManager.CacheWorker.CacheTask task) {
            if (task != null) {
                this.readyTasks.offer(task);
                this.notify();
            }
        }

        /**
         * The method is synchronized so that notify is legal. It blocks while the worker is
         * dispatching, because run holds the same monitor until it waits.
         */
        private synchronized void submitTask(CacheWorker.CacheTask task) {
            this.pendingTasks.add(task);
            this.notify();
        }

        public void addCacheTask(VideoPlayConfig request) {
            this.submitTask(this.obtainTask(0, request));
        }

        /**
         * A task submitted between two passes still runs, because the next pass checks
         * pendingTasks before it waits.
         */
        public void run() {
            while (this.running) {
                synchronized (this) {
                    if (!this.pendingTasks.isEmpty()) {
                        this.prepareTasks();
                    }

                    while (!this.readyTasks.isEmpty()) {
                        CacheTask task = this.readyTasks.poll();
                        if (task != null) {
                            switch (task.command) {
                                case 0:
                                    String[] urls = task.urls;
                                    // Only URLs that HttpUtils accepts as HTTP are passed on. For
                                    // example, an empty play URL and an HTTP getUrl give a
                                    // one-element array, flag false, and getUrl as task.url.
                                    if (urls != null && urls.length > 0) {
                                        List<String> httpUrls = new ArrayList();
                                        String[] taskUrls = task.urls;
                                        int count = taskUrls.length;

                                        for (int index = 0; index < count; ++index) {
                                            String url = taskUrls[index];
                                            if (HttpUtils.isHttpUrl(url)) {
                                                httpUrls.add(url);
                                            }
                                        }

                                        String[] finalUrls = httpUrls.toArray(new String[httpUrls.size()]);
                                        boolean isM3U8 = !TextUtils.isEmpty(task.cacheKey);
                                        CacheManager.getProxy().cacheUrls(false, isM3U8, task.priority, task.url, finalUrls);
                                        break;
                                    }
                                    break;
                                // obtainTask is called only by addCacheTask, which always uses
                                // command 0.
                                case 1:
                                    CacheManager.getProxy().cancel(task.url);
                                    break;
                                case 2:
                                    CacheManager.getProxy().clear();
                                    break;
                                case 3:
                                    CacheManager.getProxy().clear();
                                    if (AppContext.getCallback() != null) {
                                        AppContext.getCallback();
                                        throw null;
                                    }

                                    // release is called only when a listener is set.
                                    if (AppContext.getListener() != null) {
                                        AppContext.getListener().release();
                                    }
                                    break;
                                // After the ready queue is drained, the thread still waits once
                                // more. It leaves the loop only after the next notify.
                                case 4:
                                    CacheManager.getProxy().clear();
                                    this.running = false;
                            }

                            // Every dispatched task goes back to the pool, whatever its command.
                            this.recycleTask(task);
                        }
                    }

                    try {
                        // An interrupt is ignored, and the loop checks running and the queues
                        // again.
                        this.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }

        }

        /**
         * A mutable holder that is reused through the pool. Command -1 marks a recycled task.
         */
        public class CacheTask {
            public int command;
            public VideoPlayConfig request;
            public int priority;
            public String url;
            public String[] urls;
            public String cacheKey;

            public CacheTask() {
            }
        }
    }

    /**
     * INSTANCE is built when getInstance first touches this class, and the JVM runs that class
     * initialization once.
     */
    public static class CacheHolder {
        private static final ProxyCacheManager INSTANCE = new ProxyCacheManager();

        public static ProxyCacheManager getInstance() {
            return INSTANCE;
        }
    }
}
