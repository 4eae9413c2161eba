/*
 * Buffers log entries per key and turns them into crash reports in batches. Every enqueue is moved
 * onto the scheduler's handler thread. While the network is off, entries are parked in
 * pendingEvents by key and log type, with at most 100 per type. Once online, parked entries are
 * replayed, and new entries are kept only if CrashController matches their key and type. Kept
 * entries go into queuesByKey. flush drains each queue in batches of up to 30, builds one report
 * per batch and hands it to CrashFileWriter.saveCrash. flushTask repeats this every 30 s.
 */
package com.ralnevan.insight.upload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.Npth;
import com.ralnevan.insight.SessionHolder;
import com.ralnevan.insight.entity.CommonInfo;
import com.ralnevan.insight.entity.CrashData;
import com.ralnevan.insight.entity.LogEntry;
import com.ralnevan.insight.filestore.DebugLogUtils;
import com.ralnevan.insight.runtime.CrashController;
import com.ralnevan.insight.runtime.NetworkState;
import com.ralnevan.insight.runtime.Scheduler;
import com.ralnevan.insight.runtime.TaskQueue;
import com.ralnevan.insight.runtime.crash.CrashReporter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;

import app.strings.ReflectHelper;

public final class EventQueue {
    /**
     * Live entries per key, drained by flush. Its size counts keys, not entries.
     */
    private static final ConcurrentHashMap<Object, ConcurrentLinkedQueue<LogEntry>> queuesByKey =
            new ConcurrentHashMap<>();

    /**
     * Entries held while offline, keyed first by key and then by log type. cacheByType and
     * flushPending lock on this map itself.
     */
    private static final HashMap<Object, HashMap<String, ConcurrentLinkedQueue<LogEntry>>> pendingEvents =
            new HashMap<>();

    private final TaskQueue scheduler;
    /**
     * Set and tested under the scheduler's lock but cleared without it; volatile makes the clear
     * visible to the next caller.
     */
    private volatile boolean isFlushing = false;

    private EventQueue() {
        this.scheduler = Scheduler.getTaskQueue();
    }

    private static volatile EventQueue instance;

    /**
     * Double-checked locking; because instance is volatile, other threads see the fully
     * constructed object.
     */
    public static EventQueue getInstance() {
        if (instance == null) {
            synchronized (EventQueue.class) {
                if (instance == null) {
                    instance = new EventQueue();
                }
            }
        }
        return instance;
    }

    /**
     * Uses the current session id as the key.
     */
    public static void add(@NonNull final LogEntry entry) {
        enqueue(SessionHolder.getSessionId(), entry);
    }

    public static void enqueue(@Nullable final Object keyIn, @NonNull final LogEntry entry) {
        Handler scheduler = Scheduler.getTaskQueue().getHandler();
        // Off the handler's looper, or when the handler is missing, the same call is deferred
        // through post so that all queue work runs on the task queue.
        if (scheduler == null || scheduler.getLooper() != Looper.myLooper()) {
            final Object key = keyIn;
            Scheduler.getTaskQueue().post(new Runnable() {
                @Override
                public void run() {
                    enqueue(key, entry);
                }
            });
        } else {
            Object key = keyIn;
            // The null-key fallback runs on the handler thread, so the session id is read when the
            // entry is processed, not when it was submitted.
            if (key == null) {
                key = SessionHolder.getSessionId();
            }
            // Offline, the entry is only parked. Online, if the key's session is not active, a
            // send is attempted first; parked entries are then replayed before the new one.
            if (!NetworkState.isNetworkOn()) {
                DebugLogUtils.debugKeyValue(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                cacheByType(key, entry);
                return;
            } else if (!CrashController.isSessionActive(key)) {
                CrashUploadScheduler.trySend();
            }
            flushPending();

            String logType = null;
            try {
                // A missing type field is printed and leaves logType null, which sends the entry
                // to the discard branch.
                logType = entry.getJsonObject().getString(ReflectHelper.decodeString(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Entries whose type is empty or not matched for this key are logged and discarded.
            if (!TextUtils.isEmpty(logType) && CrashController.isSessionMatch(key, logType)) {
                DebugLogUtils.debugKeyValue(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + logType + ReflectHelper.decodeString(""));
                addToQueue(key, entry);
            } else {
                DebugLogUtils.debugKeyValue(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + logType + ReflectHelper.decodeString(""));
            }
        }
    }

    private static void addToQueue(Object key, LogEntry entry) {
        ConcurrentLinkedQueue<LogEntry> logQueue;
        // Locks on the key object, so the get-or-create of the per-key queue is atomic for callers
        // passing that same instance.
        synchronized (key) {
            logQueue = queuesByKey.get(key);
            if (logQueue == null) {
                logQueue = new ConcurrentLinkedQueue<>();
                queuesByKey.put(key, logQueue);
            }
        }

        logQueue.add(entry);
        final int totalQueueSize = queuesByKey.size();
        // Compares the number of keys, not queued entries, against 30, so one key with many
        // entries does not trigger a flush here; flushTask still drains it.
        final boolean flush = totalQueueSize >= 30;
        DebugLogUtils.debugObject(ReflectHelper.decodeString("") + totalQueueSize);
        if (flush) {
            flushOnWorker();
        }
    }

    private static void cacheByType(Object key, LogEntry entry) {
        try {
            // A missing type field throws before anything is stored, so such an entry is not
            // parked.
            final String logType = entry.getJsonObject().getString(ReflectHelper.decodeString(""));
            HashMap<Object, HashMap<String, ConcurrentLinkedQueue<LogEntry>>> map = pendingEvents;
            ConcurrentLinkedQueue<LogEntry> logQueue;
            synchronized (map) {
                HashMap<String, ConcurrentLinkedQueue<LogEntry>> mapQueue = map.get(key);
                if (mapQueue == null) {
                    mapQueue = new HashMap<>();
                    map.put(key, mapQueue);
                }
                logQueue = mapQueue.get(logType);
                if (logQueue == null) {
                    logQueue = new ConcurrentLinkedQueue<>();
                    mapQueue.put(logType, logQueue);
                }
            }
            logQueue.add(entry);
            // 每种类型最多缓存 100 条，超出丢弃最旧的
            if (logQueue.size() > 100) {
                logQueue.poll();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the live map without copying or locking.
     */
    public static HashMap getPendingEvents() {
        return pendingEvents;
    }

    public static void flushAll() {
        flushPending();
    }

    private static void flushPending() {
        HashMap<Object, HashMap<String, ConcurrentLinkedQueue<LogEntry>>> copied;

        // Swaps out pendingEvents under its lock before replaying, so entries parked during the
        // replay land in the now-empty map.
        synchronized (pendingEvents) {
            copied = new HashMap<>(pendingEvents);
            pendingEvents.clear();
        }
        if (!CrashController.isReady()) {
            DebugLogUtils.debugKeyValue(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            return;
        }
        for (Map.Entry<Object, HashMap<String, ConcurrentLinkedQueue<LogEntry>>> outerEntry : copied.entrySet()) {
            for (Map.Entry<String, ConcurrentLinkedQueue<LogEntry>> entry : outerEntry.getValue().entrySet()) {
                String logType = entry.getKey();
                ConcurrentLinkedQueue<LogEntry> queue = entry.getValue();
                // Types the controller no longer matches for that key are skipped, and their
                // entries are not put back.
                if (queue == null || (CrashController.isReady() && !CrashController.isSessionMatch(outerEntry.getKey(), logType))) {
                    DebugLogUtils.debugKeyValue(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + logType + ReflectHelper.decodeString(""));
                    continue;
                }
                // Replays each entry through addToQueue, which may itself post a flush. A
                // throwable stops the replay of that type.
                while (!queue.isEmpty()) {
                    try {
                        LogEntry logEntry = queue.poll();
                        if (logEntry != null) {
                            addToQueue(outerEntry.getKey(), logEntry);
                        } else {
                            break;
                        }
                    } catch (Throwable e) {
                        break;
                    }
                }
            }
        }

    }

    private static void flushOnWorker() {
        // Does nothing while offline or while uploading is stopped. Otherwise it posts the flush
        // to the task queue instead of running it inline.
        if (!NetworkState.isNetworkOn() || Npth.isStopUpload()) {
            return;
        }

        try {
            Scheduler.getTaskQueue().post(new Runnable() {
                @Override
                public void run() {
                    getInstance().flush();
                }
            });
        } catch (Throwable e) {

        }
    }




    /**
     * Each run replays parked events when online, flushes, and then reposts itself after 30 s.
     * Once uploading is stopped, it returns before reposting and the cycle ends.
     */
    private Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            if (Npth.isStopUpload()){
                return;
            }
            if (!getPendingEvents().isEmpty() && NetworkState.isNetworkOn()) {
                flushAll();
            }
            flush();

            getScheduler(EventQueue.this).postDelayed(getFlushTask(EventQueue.this),30000L);
        }
    };

    /**
     * With nothing queued, the first run waits 30 s; otherwise it starts at once. Each call posts
     * another flushTask and so starts another repeating cycle.
     */
    public void scheduleFlush() {
        if (queuesByKey.isEmpty()) {
            scheduler.postDelayed(flushTask,30000L);
        } else {
            scheduler.post(flushTask);
        }
    }

    public void flush() {
        // The check-and-set under the scheduler lock lets only one flush proceed; a concurrent
        // call returns at once rather than waiting.
        synchronized (scheduler) {
            if (isFlushing) {
                return;
            }
            isFlushing = true;
        }

        // pending is reused for every batch and cleared after each report.
        LinkedList<LogEntry> pending = new LinkedList<>();
        for (Map.Entry<Object, ConcurrentLinkedQueue<LogEntry>> keyedQueue : queuesByKey.entrySet()) {
            ConcurrentLinkedQueue<LogEntry> queue = keyedQueue.getValue();
            Object key = keyedQueue.getKey();
            while (!queue.isEmpty()) {
                try {
                    int i = 0;
                    // 每批最多 30 条
                    while (i < 30 && !queue.isEmpty()) {
                        LogEntry entry = queue.poll();
                        pending.add(entry);
                        i++;
                    }

                    if (!pending.isEmpty()) {
                        CrashReporter crashReporter = CrashReporter.getInstance();
                        CrashData crashData = crashReporter.buildReport(pending, CommonInfo.buildFor(key));
                        // A null report means that batch is lost, since its entries were already
                        // polled.
                        if (crashData != null) {
                            DebugLogUtils.debugValue(ReflectHelper.decodeString(""));
                            CrashFileWriter.getInstance().saveCrash(crashData.getJsonObject());
                        }
                        pending.clear();
                    } else {
                        break;
                    }
                } catch (Throwable e) {
                    DebugLogUtils.debugThrowable(e);
                }
            }
        }
        isFlushing = false;
    }

    /**
     * Static accessors that flushTask uses to reach this instance's runnable and task queue.
     */
    public static Runnable getFlushTask(EventQueue eventQueue) {
        return eventQueue.flushTask;
    }

    public static TaskQueue getScheduler(EventQueue eventQueue){
        return eventQueue.scheduler;
    }
}
