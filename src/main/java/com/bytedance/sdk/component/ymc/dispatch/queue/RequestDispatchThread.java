/*
 * Runs an upload worker on its own looper thread. Producers put data entries and control entries,
 * which ask for a mode change, into a shared priority queue. A blocking loop started by message 1
 * saves each data entry to the task store, then pulls batches for the current mode back out and
 * sends them through a configured dispatcher or an executor. Results arrive on other threads, are
 * mapped to a few outcome codes, and switch the shared connection pool between normal, blocked and
 * paused; delayed messages 2 and 3 schedule retries with growing delays. Because the loop runs
 * inside handleMessage on this same looper, other messages, including the timed batch flush
 * (message 11), are delivered only after running is cleared and the loop returns.
 */
package com.bytedance.sdk.component.ymc.dispatch.queue;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.sdk.component.eventlog.core.AppContextHolder;
import com.bytedance.sdk.component.eventlog.core.CacheConfig;
import com.bytedance.sdk.component.eventlog.core.ListenerRegistry;
import com.bytedance.sdk.component.ymc.cache.CacheUtils;
import com.bytedance.sdk.component.ymc.cache.StatsReporter;
import com.bytedance.sdk.component.eventlog.core.dispatch.ConnectionPool;
import com.bytedance.sdk.component.eventlog.core.dispatch.Dispatcher;
import com.bytedance.sdk.component.eventlog.core.dispatch.ResultCallback;
import com.bytedance.sdk.component.eventlog.core.dispatch.stats.StatsKeys;
import com.bytedance.sdk.component.eventlog.core.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.core.model.ControlEntry;
import com.bytedance.sdk.component.eventlog.core.store.DefaultTaskStore;
import com.bytedance.sdk.component.eventlog.core.store.TaskStore;
import com.bytedance.sdk.component.ymc.task.PriorityTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class RequestDispatchThread extends HandlerThread implements Handler.Callback {
    /**
     * Mode codes 1, 2 and 3 are fixed in the constructor; state also takes 4, 5, 6 and 7, set by
     * processTask and by control entries.
     */
    private final int stateOne;
    private final int stateTwo;

    /**
     * Persists queued entries keyed by mode and hands batches back; it is public and non-final, so
     * it can be replaced after construction.
     */
    public  TaskStore taskStore;
    /**
     * Controls runLoop; clearing it ends the loop after its current pass and frees the looper for
     * other messages.
     */
    private volatile boolean running = true;
    /**
     * Shared by all instances; it starts at 10 and is overwritten from the batch config whenever
     * addToPending sees one.
     */
    private static int batchSize;
    private final Object lock = new Object();
    /**
     * Time of the last scheduled retry (message 2); with lastFallbackAt for message 3, it limits
     * each kind to one per 30 s and 15 s.
     */
    private volatile long lastRetryAt = 0L;
    private static final long waitMs = 5000L;
    /**
     * 5 s in nanoseconds, compared with System.nanoTime deltas in waitForIdle.
     */
    private static final long maxWaitNanos = waitMs * 1000 * 1000L;
    private volatile long lastFallbackAt = 0L;
    /**
     * Default delay in ms before a partial batch is flushed by message 11; used when no batch
     * config is set.
     */
    private static int batchWaitMs;
    /**
     * Uploads in flight, raised before a send is handed off and lowered when it ends; the loop may
     * only quit while this is zero.
     */
    private final AtomicInteger pendingTasks = new AtomicInteger(0);
    /**
     * Entries held back to be sent together; only touched from the loop and message paths, which
     * run on this thread's looper.
     */
    private final List<CacheEntry> pendingBatch = new ArrayList<>();
    private volatile Handler handler;
    /**
     * Consecutive 60 s polls that returned nothing; any entry resets it.
     */
    private final AtomicInteger idleCount = new AtomicInteger(0);
    /**
     * Shared with producers; holds both data entries and ControlEntry markers that request a mode
     * change.
     */
    private final PriorityBlockingQueue<CacheEntry> taskQueue;
    /**
     * Call counts for messages 2 and 3; each picks the 1x to 4x delay multiplier in sendMessage.
     */
    private final AtomicInteger delayCount = new AtomicInteger(0);
    private final AtomicInteger flushCount = new AtomicInteger(0);
    /**
     * Current mode; read by the store queries and by isBusyState.
     */
    private volatile int state;
    private final int stateThree;

    static {
        batchSize = 10;
        batchWaitMs = 200;
    }
    /**
     * Last dispatcher read from the context in sendAndTrack; dispatchBatch reuses it for channel 0
     * and unregistered channels.
     */
    private Dispatcher dispatcher;

    /**
     * The queue comes from the caller so producers can add to it directly; each instance gets its
     * own DefaultTaskStore.
     */
    public RequestDispatchThread(PriorityBlockingQueue<CacheEntry> taskQueue) {
        super(ReflectHelper.decodeString(""));
        this.stateOne = 1;
        this.stateTwo = 2;
        this.stateThree = 3;
        this.taskQueue = taskQueue;
        this.taskStore = new DefaultTaskStore();
    }

    /**
     * Ends the loop only when the queue is empty, a flush (message 11) is waiting and the loop is
     * running, so the looper can deliver that flush; otherwise does nothing.
     */
    private void stopWhenIdle() {
        try {
            if (this.taskQueue.size() != 0 || !this.handler.hasMessages(11) || !isRunning()) {

                return;
            }

            setRunning(false);
        } catch (Exception e) {
            e.getMessage();
        }
    }
    //用于处理主队列中的任务
    private void processMainQueueTasks() {
        // Acts only when at least 100 entries are queued, then takes exactly 100 and saves each
        // data entry to the store; null and ControlEntry items taken in that pass are not saved.
        if (this.taskQueue.size() < 100) {
            return;
        }
        for (int i = 0; i < 100; i++) {
            CacheEntry task = this.taskQueue.poll();
            if (!(task instanceof ControlEntry) && task != null) {
                processTask(task);
            }
        }
    }

    //不断获取任务队列中的任务，并根据任务类型进行相应的处理，空闲过久时停止
    private void runLoop() {
        // Runs on the looper thread from message 1 until running is cleared or shouldQuit allows
        // exit; exceptions are counted and the loop goes on.
        while (isRunning()) {
            try {
                StatsKeys clazz = ConnectionPool.TypeConstants;
                StatsReporter.increment(clazz.getPoolSize(), 1);
                //从队列中获取任务，最多等待60秒
                CacheEntry taskO = this.taskQueue.poll(60000, TimeUnit.MILLISECONDS);
                //队列中剩余的任务数
                int poolSize = this.taskQueue.size();
                //判断是不是控制任务
                if (taskO instanceof ControlEntry) {
                    // The remaining queue size decides how the control entry is handled; see
                    // processTaskOfType.
                    processTaskOfType(taskO, poolSize);
                } else if (taskO == null) {
                    //等待超时，没有取到任务
                    int idle = this.idleCount.incrementAndGet();
                    StatsReporter.increment(clazz.getSslTime(), 1);
                    // Exits on the fourth or later consecutive empty poll, but only when no
                    // uploads are in flight and the pool is neither blocked nor paused.
                    if (shouldQuit(idle)) {
                        stopWorker();
                        return;
                    }
                    // On the first three empty polls, the store is rescanned in mode 1 for entries
                    // left from earlier passes; from the fourth on, polling continues with no
                    // rescan.
                    if (idle < 4) {
                        this.state = this.stateOne;
                        scheduleTask((CacheEntry) null);
                    }
                } else {
                    // The entry is saved to the store first; scheduleTask then loads and sends
                    // batches from it.
                    processTask(taskO);
                    scheduleTask(taskO);
                }
            } catch (Throwable th) {
                ReflectHelper.decodeString("");
                th.getMessage();
                StatsReporter.increment(ConnectionPool.TypeConstants.getConnectErrorCount(), 1);
            }
        }
    }

    //工作循环未运行时发送消息1以重新启动循环
    private void scheduleNext(int stateType) {
        //判断任务是否在运行
        if (!isRunning()) {
            //Handler尚未创建
            if (this.handler == null) {
                // Without a handler there is nothing to restart; queued entries wait until
                // onLooperPrepared starts the loop.
                return;
            }
            StatsKeys clazz = ConnectionPool.TypeConstants;
            // stateType only picks which counter is bumped: 1 from waitForIdle, 2 from submitTask,
            // 3 from enqueueStateChange.
            StatsReporter.increment(clazz.getSendTotal(), 1);
            //消息队列中没有待处理的启动消息
            if (!this.handler.hasMessages(1)) {
                //记录统计数据
                if (stateType == 1) {
                    StatsReporter.increment(clazz.getCacheCount(), 1);
                } else if (stateType == 2) {
                    StatsReporter.increment(clazz.getPendingBytes(), 1);
                } else if (stateType == 3) {
                    StatsReporter.increment(clazz.getRequestDuration(), 1);
                }
                //向消息队列发送消息
                this.handler.sendEmptyMessage(1);
            }
        } else {
            // The loop is already running and will take the entry from the queue.
            StatsReporter.increment(ConnectionPool.TypeConstants.getDataLength(), 1);
        }
    }

    /**
     * Called on the looper thread after each send. If a flush is pending it may end the loop;
     * otherwise it asks for a restart when stopped. In mode 2 it then blocks on lock for up to 5 s
     * until applyResult notifies.
     */
    private void waitForIdle() {
        if (this.handler.hasMessages(11)) {
            stopWhenIdle();
        } else {
            scheduleNext(1);
        }
        ReflectHelper.decodeString("");
        StatsKeys connectionPoolType = ConnectionPool.TypeConstants;
        StatsReporter.increment(connectionPoolType.getTotalRequests(), 1);
        // Only mode 2 waits for a result before going on.
        if (this.state != this.stateTwo) {
            return;
        }
        StatsReporter.increment(connectionPoolType.getActiveCount(), 1);
        synchronized (this.lock) {
            try {
                long waitStart = System.nanoTime();
                //等待上传结果唤醒，最多5秒
                this.lock.wait(waitMs);
                long waitEnd = System.nanoTime();
                long elapsed = waitEnd - waitStart;
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                ConnectionPool instance = ConnectionPool.instance;
                // A wake-up within 50 ms of the 5 s limit counts as a timeout. Waking after 1.2 s
                // leaves 3.8 s, so a result arrived and the code goes on; waking after 4.97 s
                // leaves 30 ms and returns.
                if (elapsed >= maxWaitNanos || maxWaitNanos - elapsed < 50000 * 1000L) {
                    StatsReporter.increment(connectionPoolType.getRetryTotal(), 1);
                    return;
                }
                // When a result blocked or paused the pool, the retry messages restart uploading
                // instead.
                if (instance.blocked || instance.paused) {
                    StatsReporter.increment(connectionPoolType.getWaitTime(), 1);
                    return;
                }
                StatsReporter.increment(connectionPoolType.getWriteTime(), 1);
                // An early wake-up with a healthy pool queues another mode-2 round, so the store
                // keeps draining.
                enqueueStateChange(this.stateTwo);
            } catch (InterruptedException e) {
                ReflectHelper.decodeString("");
                e.getMessage();
            }
        }
    }

    /**
     * blocked is set by a 509 result in applyResult; scheduleTask uses this check to hold back
     * sending in the listed modes.
     */
    private boolean isBusyState() {
        ConnectionPool instance = ConnectionPool.instance;
        return instance.blocked && (this.state == 4 || this.state == 7 || this.state == 6 || this.state == 5 || this.state == 2);
    }

    /**
     * These static accessors let the anonymous task and callbacks below reach private members.
     */
    public static int getWorkerState(RequestDispatchThread worker) {
        return worker.state;
    }

    /**
     * Changes the static size for every instance; addToPending overwrites it whenever a batch
     * config is present.
     */
    public static void setBatchSize(int i) {
        batchSize = i;
    }

    //根据上传结果码调整阻塞/暂停状态和重试消息
    private void applyResult(int i, List<CacheEntry> list, long j) {
        // Runs on whichever thread delivered the result, under lock, so it pairs with the wait in
        // waitForIdle.
        synchronized (lock) {
            if (list == null || handler == null) {
                return;
            }
            // Stats and the store see every result, including codes that change no state; the send
            // start time j comes from sendAndTrack.
            CacheUtils.reportStats(i, list, j);
            this.taskStore.onUploadResult(i, list);
            AppContextHolder.getInstance().getConfig();
            switch (i) {
                // -1, a network error mapped by handleResponse, is handled like 200: if the pool
                // was held back, both flags clear, pending retries are cancelled, throttles and
                // backoff reset, and a mode-2 round sends what piled up.
                case -1:
                case 200:
                    ConnectionPool instance = ConnectionPool.instance;
                    if (instance.blocked || instance.paused) {
                        instance.blocked = false;
                        instance.paused = false;
                        if (handler.hasMessages(2)) {
                            handler.removeMessages(2);
                        }
                        if (handler.hasMessages(3)) {
                            handler.removeMessages(3);
                        }
                        lastFallbackAt = 0;
                        lastRetryAt = 0;
                        delayCount.set(0);
                        flushCount.set(0);
                        StatsReporter.increment(ConnectionPool.TypeConstants.getRequestTime(), 1);
                        enqueueStateChange(stateTwo);
                    }
                    break;
                // 509 marks the pool blocked; at most one retry is scheduled per 30 s, and it
                // replaces a pending fallback. The early returns also skip the notify below.
                case 509:
                    ConnectionPool connectionPool = ConnectionPool.instance;
                    connectionPool.blocked = true;
                    connectionPool.paused = false;
                    if (handler.hasMessages(2)) {
                        return;
                    }
                    if (System.currentTimeMillis() - lastRetryAt < 30000L) {
                        return;
                    }
                    lastRetryAt = System.currentTimeMillis();
                    if (handler.hasMessages(3)) {
                        handler.removeMessages(3);
                    }
                    // The first retry comes after 30 s; sendMessage stretches later ones up to 120
                    // s.
                    sendMessage(2, 30000);
                    break;
                // -2 and 0 cover failures mapped by handleResponse: the pool is paused and a
                // fallback is scheduled at most once per 15 s, replacing any pending retry.
                case -2:
                case 0:
                    ConnectionPool instance2 = ConnectionPool.instance;
                    instance2.blocked = false;
                    instance2.paused = true;
                    if (handler.hasMessages(3)) {
                        return;
                    }
                    if (System.currentTimeMillis() - lastFallbackAt < 15000L) {
                        return;
                    }
                    lastFallbackAt = System.currentTimeMillis();
                    if (handler.hasMessages(2)) {
                        handler.removeMessages(2);
                    }
                    sendMessage(3, 15000);
                    break;
                default:
                    break;
            }
            // Wakes the looper thread blocked in waitForIdle so it can go on before its 5 s limit.
            if (state == stateTwo) {
                lock.notify();
            }
        }
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        this.taskQueue.size();
    }

    /**
     * Stamps the entry with the mode that matches the pool: 5 when blocked, 7 when paused, 4
     * otherwise; blocked wins if both flags are set.
     */
    private void processTask(CacheEntry cacheEntry) {
        this.idleCount.set(0);
        ConnectionPool instance = ConnectionPool.instance;
        if (instance.blocked) {
            this.state = 5;
        } else if (instance.paused) {
            this.state = 7;
        } else {
            this.state = 4;
        }
        StatsReporter.increment(ConnectionPool.TypeConstants.getSslCount(), 1);
        // Saved under that mode, so scheduleTask finds it through hasPending and loadBatch.
        this.taskStore.save(cacheEntry, this.state);
        CacheUtils.storeCacheEntry(cacheEntry);
    }

    /**
     * With entries still queued, only modes 1 and 2 act: mode 1 scans the store at once, and mode
     * 2 first stores up to 100 queued entries when the queue is long, then scans. Any other mode
     * is dropped. With the queue empty, the entry's mode becomes the state, and mode 6 stops there
     * without a scan.
     */
    private void processTaskOfType(CacheEntry cacheEntry, int i) {
        ControlEntry controlEntry;
        this.idleCount.set(0);
        if (i != 0) {
            controlEntry = (ControlEntry) cacheEntry;
            if (controlEntry.getMode() == 1) {
                this.state = this.stateOne;
                scheduleTask(cacheEntry);
                return;
            } else if (controlEntry.getMode() != 2) {
                return;
            } else {
                processMainQueueTasks();
                this.state = this.stateTwo;
            }
        } else {
            this.state = ((ControlEntry) cacheEntry).getMode();
            if (this.state == 6) {
                return;
            }
            StatsReporter.increment(ConnectionPool.TypeConstants.getConnectTime(), 1);
        }
        scheduleTask(cacheEntry);
    }

    /**
     * Bridge used by the executor task in sendAsync.
     */
    public static void sendBatch(RequestDispatchThread worker, List<CacheEntry> list, boolean z, long j, int i) {
        worker.sendBatchInternal(list, z, j, i);
    }

    /**
     * Bridge used by the dispatcher callbacks in dispatchBatch.
     */
    public static void handleBatchResult(RequestDispatchThread worker, boolean z, ResponseInfo responseInfo, List<CacheEntry> list, long j) {
        worker.handleResponse(z, responseInfo, list, j);
    }

    private void reportResults(ResponseInfo responseInfo, List<CacheEntry> list) {
        // Only successful responses with registered listeners are examined, and within them only
        // entries of priority 1.
        if (responseInfo == null || !responseInfo.success) {
            return;
        }
        List<Object> listeners = ListenerRegistry.getListeners();
        if (list == null || listeners == null) {
            return;
        }
        if (listeners.size() == 0) {
            return;
        }
        for (CacheEntry cacheEntry : list) {
            if (cacheEntry.getPriority() == 1) {
                CacheUtils.getRequestUrl(cacheEntry);
                CacheUtils.getResponseData(cacheEntry);
                for (Object listener : listeners) {
                }
            }
        }
    }

    /**
     * Cancels the timed flush and sends the held entries at once, tagged with str; the held list
     * is cleared before sending, so the next batch starts empty.
     */
    private void flushPending(String str) {
        if (this.handler.hasMessages(11)) {
            this.handler.removeMessages(11);
        }
        if (this.pendingBatch.size() == 0) {
            return;
        }
        ArrayList arrayList = new ArrayList(this.pendingBatch);
        this.pendingBatch.clear();
        sendAndTrack(arrayList, false, ReflectHelper.decodeString("") + str);
        waitForIdle();
        ReflectHelper.decodeString("");
        arrayList.size();
    }

    /**
     * Chooses how a batch from the store goes out. Several entries, or mode two, are sent at once.
     * A single entry is sent at once for priority 1, type 0 with priority 2 and subtype 3, and
     * types 1, 2 and 3. Another type-0 priority-2 entry is held for batching, and any other single
     * entry is not sent here.
     */
    private void dispatchPending(List<CacheEntry> list) {
        if (list.size() == 0) {
            // An empty batch may end the loop, so a pending flush can run.
            stopWhenIdle();
            return;
        }
        CacheUtils.reportBatch(list, this.taskQueue.size());
        if (list.size() > 1 || CacheUtils.isModeTwo()) {
            sendWithTag(list, ReflectHelper.decodeString(""));
            return;
        }
        CacheEntry cacheEntry = list.get(0);
        if (cacheEntry == null) {
            return;
        }
        if (cacheEntry.getPriority() == 1) {
            sendWithTag(list, ReflectHelper.decodeString(""));
        } else if (cacheEntry.getType() == 0 && cacheEntry.getPriority() == 2) {
            if (cacheEntry.getSubType() == 3) {
                sendWithTag(list, ReflectHelper.decodeString(""));
            } else {
                addToPending(list);
            }
        } else if (cacheEntry.getType() == 1) {
            sendWithTag(list, ReflectHelper.decodeString(""));
        } else if (cacheEntry.getType() == 3) {
            sendWithTag(list, ReflectHelper.decodeString(""));
        } else if (cacheEntry.getType() == 2) {
            sendWithTag(list, ReflectHelper.decodeString(""));
        }
    }

    /**
     * Held entries are flushed first, so they go out before this list; each send is followed by
     * waitForIdle.
     */
    private void sendWithTag(List<CacheEntry> list, String str) {
        flushPending(str);
        sendAndTrack(list, false, str);
        waitForIdle();
    }

    /**
     * Used when no dispatcher is set: the upload runs on the priority executor if the first entry
     * has priority 1, else on the default one. With no config or no executor, the list is dropped
     * without touching pendingTasks.
     */
    private void sendAsync(List<CacheEntry> list, boolean z, long j) {
        CacheConfig config = AppContextHolder.getInstance().getConfig();
        if (config == null) {
            return;
        }
        Executor executor = config.getDefaultExecutor();
        if (list.get(0).getPriority() == 1) {
            executor = config.getPriorityExecutor();
        }
        if (executor == null) {
            return;
        }
        // Counted before hand-off, so shouldQuit cannot exit while the upload is still waiting on
        // the executor.
        this.pendingTasks.incrementAndGet();
        executor.execute(new PriorityTask(ReflectHelper.decodeString("")) {
            @Override
            public void run() {
                RequestDispatchThread worker = RequestDispatchThread.this;
                RequestDispatchThread.sendBatch(worker, list, z, j, RequestDispatchThread.getWorkerState(worker));
            }
        });
    }

    /**
     * Runs on an executor thread. The first entry's type picks the path: type 0 goes through
     * upload with listener and batch reports; other types are sent as one JSON object whose array
     * holds each entry's payload.
     */
    private void sendBatchInternal(List<CacheEntry> list, boolean z, long j, int i) {
        try {
            CacheEntry cacheEntry = list.get(0);
            StatsReporter.increment(ConnectionPool.TypeConstants.getQueueCount(), 1);
            ResponseInfo responseInfo;
            if (cacheEntry.getType() == 0) {
                responseInfo = AppContextHolder.getUploader().upload(list);
                reportResults(responseInfo, list);
                if (responseInfo != null) {
                    CacheUtils.reportBatch(list, responseInfo.futureCode);
                }
            } else {
                JSONObject jSONObject = new JSONObject();
                try {
                    JSONArray jSONArray = new JSONArray();
                    for (CacheEntry cacheEntry2 : list) {
                        jSONArray.put(cacheEntry2.getPayload());
                    }
                    jSONObject.put(ReflectHelper.decodeString(""), jSONArray);
                } catch (Exception e) {
                    ReflectHelper.decodeString("");
                    e.getMessage();
                }
                responseInfo = AppContextHolder.getUploader().uploadJson(jSONObject);
            }
            // The in-flight count drops on both the normal path and the failure path below.
            this.pendingTasks.decrementAndGet();
            handleResponse(z, responseInfo, list, j);
        } catch (Throwable th) {
            ReflectHelper.decodeString("");
            th.getMessage();
            StatsReporter.increment(ConnectionPool.TypeConstants.getConnectErrorCount(), 1);
            this.pendingTasks.decrementAndGet();
        }
    }

    /**
     * Records the send start time, which is passed on to applyResult. It routes the list to the
     * context's dispatcher when one is set, else to an executor; z true marks a send whose
     * response handleResponse ignores.
     */
    private void sendAndTrack(List<CacheEntry> list, boolean z, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        CacheUtils.handleBatch(list, state, str);
        if ((this.dispatcher = AppContextHolder.getInstance().getDispatcher()) != null) {
            dispatchBatch(list, z, currentTimeMillis);
        } else {
            sendAsync(list, z, currentTimeMillis);
        }
    }

    /**
     * Maps a response to the codes applyResult switches on. A network error becomes -1; other
     * negative codes and 510/511 become -2; unless success is set, 500 to 508 and anything above
     * 513 also become -2. So 200 stays 200, 509 stays 509 (blocked), 503 becomes -2 (paused), and
     * 404 stays 404 and changes no state.
     */
    private void handleResponse(boolean z, ResponseInfo responseInfo, List<CacheEntry> list, long j) {
        // Fire-and-forget sends and missing responses leave the state untouched.
        if (z || responseInfo == null) {
            return;
        }
        int i = responseInfo.code;
        boolean z2 = responseInfo.networkError;
        int i2 = -2;
        if (z2) {
            i = -1;
        } else if (i < 0) {
            i = -2;
        }
        if (i == 510 || i == 511) {
            i = -2;
        }
        if (responseInfo.success || ((i < 500 || i >= 509) && i <= 513)) {
            i2 = i;
        }
        if (list != null) {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            list.size();
            ReflectHelper.decodeString("");
            pendingTasks.get();
        }
        applyResult(i2, list, j);
    }

    /**
     * Run by retry messages 2 and 3: it makes sure the loop will come back, then queues a mode-1
     * round to resend what the store holds.
     */
    private void startWorker() {
        ensureAlive();
        StatsReporter.increment(ConnectionPool.TypeConstants.getSendErrorCount(), 1);
        enqueueStateChange(this.stateOne);
    }

    /**
     * If this thread has ended, the connection pool is reset. If the thread is alive but the loop
     * is stopped, a mode-6 control entry is queued; enqueueStateChange accepts mode 6 even when
     * the store is empty.
     */
    private void ensureAlive() {
        if (!isAlive()) {
            ConnectionPool.instance.reset();
        } else if (!isRunning()) {
            enqueueStateChange(6);
        }
    }

    /**
     * Quitting needs at least four empty polls in a row (about four minutes at 60 s each), no
     * uploads in flight, and a pool neither blocked nor paused.
     */
    private boolean shouldQuit(int i) {
        if (i < 4 || this.pendingTasks.get() != 0) {
            return false;
        }
        ConnectionPool instance = ConnectionPool.instance;
        return (instance.blocked || instance.paused) ? false : true;
    }

    /**
     * Returns the live counter, not a copy, so callers can change it.
     */
    public static AtomicInteger getPendingTasks(RequestDispatchThread worker) {
        return worker.pendingTasks;
    }

    /**
     * Applies the store size limit from the context when it is positive; otherwise the store keeps
     * its current limit.
     */
    private void updateStoreLimit() {
        long limit = AppContextHolder.getInstance().getStoreLimit();
        if (limit <= 0) {
            return;
        }
        this.taskStore.setLimit(Integer.MAX_VALUE, limit);
    }

    /**
     * Static, so it changes the flush delay for every instance; a batch config's delay still takes
     * precedence.
     */
    public static void setBatchWaitMs(int i) {
        batchWaitMs = i;
    }

    /**
     * Sends what the store holds for the current mode, at most seven batches per call, and stops
     * early when the store reports nothing pending.
     */
    private void scheduleTask(CacheEntry cacheEntry) {
        // In mode zero with uploads disabled, entries stay in the store unsent.
        if (CacheUtils.isModeZero() && AppContextHolder.getInstance().isUploadDisabled()) {
            return;
        }
        // While blocked, queued items are left to be stored first, and with a retry (message 2)
        // pending the loop stops to wait for it. With no retry pending, the block is dropped and
        // throttles and backoff reset, so sending resumes.
        if (isBusyState()) {
            ReflectHelper.decodeString("");
            CacheUtils.getStatusName(this.state);
            StatsReporter.increment(ConnectionPool.TypeConstants.getBusyStateCount(), 1);
            if (this.taskQueue.size() != 0) {
                return;
            }
            if (this.handler.hasMessages(2)) {
                setRunning(false);
                return;
            }
            ConnectionPool.instance.blocked = false;
            this.lastFallbackAt = 0L;
            this.lastRetryAt = 0L;
            this.delayCount.set(0);
            this.flushCount.set(0);
        }
        int i = 0;
        while (true) {
            // The blocked flag is read again on each pass, since result callbacks may change it in
            // the meantime.
            boolean hasMore = this.taskStore.hasPending(this.state, ConnectionPool.instance.blocked);
            CacheUtils.logResult(hasMore, this.state, cacheEntry);
            StatsReporter.increment(ConnectionPool.TypeConstants.getCacheMisses(), 1);
            if (hasMore) {
                List<CacheEntry> batch = this.taskStore.loadBatch(this.state, -1, null);
                if (batch == null) {
                    stopWhenIdle();
                } else {
                    ReflectHelper.decodeString("");
                    batch.size();
                    ReflectHelper.decodeString("");
                    dispatchPending(batch);
                }
            } else {
                stopWhenIdle();
            }
            int i2 = i + 1;
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            // i2 counts passes: it reaches 7 after the seventh pass, which is the last even if
            // more is pending.
            if (!hasMore || i2 > 6) {
                return;
            }
            i = i2;
        }
    }

    /**
     * Collects single entries into pendingBatch; sends them once batchSize is reached, else
     * arranges a timed flush when the queue has nothing more.
     */
    private void addToPending(List<CacheEntry> list) {
        this.pendingBatch.addAll(list);
        ReflectHelper.decodeString("");
        this.pendingBatch.size();
        CacheConfig config = AppContextHolder.getInstance().getConfig();
        if (config != null && config.getBatchConfig() != null) {
            batchSize = config.getBatchConfig().getMaxBatchSize();
        }
        // With the default size 10, the tenth held entry triggers an immediate send, and the timed
        // flush is cancelled.
        if (this.pendingBatch.size() >= batchSize) {
            if (this.handler.hasMessages(11)) {
                this.handler.removeMessages(11);
            }
            ArrayList arrayList = new ArrayList(this.pendingBatch);
            this.pendingBatch.clear();
            sendAndTrack(arrayList, false, ReflectHelper.decodeString(""));
            waitForIdle();
            ReflectHelper.decodeString("");
        } else if (this.taskQueue.size() == 0) {
            // Stopping the loop and dropping a pending restart frees the looper; while runLoop
            // runs, message 11 would never be delivered.
            setRunning(false);
            if (this.handler.hasMessages(11)) {
                this.handler.removeMessages(11);
            }
            if (this.handler.hasMessages(1)) {
                this.handler.removeMessages(1);
            }
            // The delay defaults to 200 ms; the batch config's flush delay overrides it.
            long j = (long) batchWaitMs;
            if (config != null && config.getBatchConfig() != null) {
                j = (long) config.getBatchConfig().getFlushDelayMs();
            }
            //延迟后通过消息11发送攒批的任务
            this.handler.sendEmptyMessageDelayed(11, j);
        } else {
            // More entries are queued, so the loop keeps collecting and a later call decides.
            ReflectHelper.decodeString("");
            this.pendingBatch.size();
        }
    }

    /**
     * Groups entries by channel, with null entries in channel 0. Each group goes to the dispatcher
     * registered for its channel, or to the default one for channel 0 and unregistered channels.
     * Each callback applies every BatchResult through handleBatchResult with the same z and start
     * time.
     */
    private void dispatchBatch(List<CacheEntry> list, boolean z, long j) {
        this.pendingTasks.incrementAndGet();
        StatsReporter.increment(ConnectionPool.TypeConstants.getQueueCount(), 1);
        try {
            HashMap hashMap = new HashMap();
            for (CacheEntry cacheEntry : list) {
                int i = 0;
                if (cacheEntry != null) {
                    i = cacheEntry.getChannel();
                }
                if (hashMap.get(i) == null) {
                    hashMap.put(i, new ArrayList());
                }
                ((List) hashMap.get(i)).add(cacheEntry);
            }
            for (Integer key : (Set<Integer>) hashMap.keySet()) {
                int intValue = key;
                if (intValue == 0 || AppContextHolder.getInstance().getDispatchers() == null || AppContextHolder.getInstance().getDispatchers().get(intValue) == null) {
                    this.dispatcher.dispatch((List) hashMap.get(key), new ResultCallback() {
                        @Override
                        public void onResult(List<BatchResult> list) {
                            try {
                                // Decremented first, so the send counts as done even if applying a
                                // result throws; such exceptions are swallowed.
                                pendingTasks.decrementAndGet();
                                if (list != null && list.size() != 0) {
                                    int size = list.size();
                                    for (int i = 0; i < size; i++) {
                                        BatchResult batchResult = list.get(i);
                                        if (batchResult != null) {
                                            handleBatchResult(RequestDispatchThread.this, z, batchResult.getResponse(), batchResult.getEntries(), j);
                                        }
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
                } else {
                    ((Dispatcher) AppContextHolder.getInstance().getDispatchers().get(intValue)).dispatch((List) hashMap.get(key), new ResultCallback() {
                        @Override
                        public void onResult(List<BatchResult> list) {
                            try {
                                pendingTasks.decrementAndGet();
                                if (list != null && list.size() != 0) {
                                    int size = list.size();
                                    for (int i = 0; i < size; i++) {
                                        BatchResult batchResult = list.get(i);
                                        if (batchResult != null) {
                                            handleBatchResult(RequestDispatchThread.this, z, batchResult.getResponse(), batchResult.getEntries(), j);
                                        }
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            ReflectHelper.decodeString("");
            e.getMessage();
            StatsReporter.increment(ConnectionPool.TypeConstants.getConnectErrorCount(), 1);
            pendingTasks.decrementAndGet();
        }
    }

    /**
     * Ends the loop and releases the shared connection pool; the looper keeps running and can be
     * restarted by message 1.
     */
    private void stopWorker() {
        StatsReporter.increment(ConnectionPool.TypeConstants.getSslErrorCount(), 1);
        setRunning(false);
        ConnectionPool.instance.release();
    }

    //发送重试消息，延迟按1到4倍循环递增
    public void sendMessage(int i, long j) {
        // Only messages 2 and 3 are sent; any other code obtains a Message but does not send it.
        if (handler == null) {
            return;
        }
        Message obtain = Message.obtain();
        obtain.what = i;
        if (i == 2) {
            // Each call multiplies j by 1, 2, 3, 4 and then starts over, so with 30000 the retry
            // delays are 30, 60, 90, 120, then 30 s.
            long delay = j * (((long) ((delayCount.incrementAndGet() - 1) % 4)) + 1);
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            this.handler.sendMessageDelayed(obtain, delay);
        } else if (i == 3) {
            // Message 3 keeps its own counter, so with 15000 the fallback delays are 15, 30, 45,
            // 60, then 15 s.
            long step = (long) ((flushCount.incrementAndGet() - 1) % 4);
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            this.handler.sendMessageDelayed(obtain, ((step + 1) * j));
        }
    }

    /**
     * Entry point for producers. z true sends the single entry at once, bypassing queue and store,
     * and ignores its response; this needs a handler, otherwise the entry is dropped. z false
     * queues the entry and restarts the loop if it is stopped.
     */
    public void submitTask(CacheEntry cacheEntry, boolean z) {
        if (cacheEntry == null) {
            return;
        }
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        cacheEntry.getType();
        if (z) {
            if (this.handler != null) {
                ArrayList arrayList = new ArrayList(1);
                arrayList.add(cacheEntry);
                sendAndTrack(arrayList, true, ReflectHelper.decodeString(""));
                return;
            }
            return;
        }
        this.taskQueue.add(cacheEntry);
        scheduleNext(this.stateTwo);
    }

    public void setRunning(boolean z) {
        this.running = z;
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * True only with a config that supports the app context and with stored entries pending for
     * mode i.
     */
    public boolean isAvailable(int i, boolean z) {
        CacheConfig config = AppContextHolder.getInstance().getConfig();
        return config != null && config.supports(AppContextHolder.getInstance().getContext()) && this.taskStore.hasPending(i, z);
    }

    /**
     * Queues a control entry asking the loop to switch to mode i. It is skipped when nothing is
     * available for that mode, except mode 6, which is always queued; errors are swallowed.
     */
    public void enqueueStateChange(int i) {
        try {
            boolean available = isAvailable(i, ConnectionPool.instance.blocked);
            ReflectHelper.decodeString("");
            if (i != 6 && !available) {
                return;
            }
            ControlEntry controlEntry = new ControlEntry();
            controlEntry.setMode(i);
            this.taskQueue.add(controlEntry);
            scheduleNext(this.stateThree);
        } catch (Throwable th) {
            th.getMessage();
        }
    }

    /**
     * Runs on this thread's looper. Message 1 starts the blocking loop, which holds the looper
     * until running is cleared; 2 and 3 are retry timers; 11 flushes the held batch. Every message
     * is reported as handled.
     */
    @Override
    public boolean handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            if (i == 2 || i == 3) {
                try {
                    startWorker();
                } catch (Throwable th) {
                    ReflectHelper.decodeString("");
                    th.getMessage();
                }
            } else if (i == 11) {
                try {
                    ArrayList arrayList = new ArrayList(this.pendingBatch);
                    this.pendingBatch.clear();
                    sendAndTrack(arrayList, false, ReflectHelper.decodeString(""));
                    waitForIdle();
                } catch (Throwable th2) {
                    ReflectHelper.decodeString("");
                    th2.getMessage();
                }
            }
        } else {
            try {
                StatsReporter.increment(ConnectionPool.TypeConstants.getHandshakeCount(), 1);
                // The store limit is refreshed on every loop start.
                updateStoreLimit();
                setRunning(true);
                runLoop();
            } catch (Throwable th3) {
                ReflectHelper.decodeString("");
                th3.getMessage();
            }
        }
        return true;
    }

    /**
     * The handler is created on this thread's looper, so every message and the loop it starts run
     * here; the pool receives the handler, and message 1 starts the loop right away.
     */
    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        this.handler = new Handler(getLooper(), this);
        ConnectionPool instance = ConnectionPool.instance;
        instance.attach(this.handler);
        this.handler.sendEmptyMessage(1);
    }
}
