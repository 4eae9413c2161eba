/*
 * Singleton that turns the LogStats supplied by a callback into a cache entry of type 1, the type
 * AdLoader2.loadAds sends through requestLogs, and adds it to LogDispatcher. All work runs on a
 * worker thread, and any failure is swallowed.
 */
package com.bytedance.sdk.openadsdk.device;

import com.bytedance.sdk.component.log.core.LogDispatcher;
import com.bytedance.sdk.component.eventlog.core.model.entry.CacheEntryImpl;
import com.bytedance.sdk.component.thread.PriorityRunnable;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.stats.LogStatsCallback;
import com.bytedance.sdk.openadsdk.stats.LogStats;
import com.bytedance.sdk.openadsdk.stats.upload.StatsUploader;
import com.bytedance.sdk.openadsdk.utils.IdUtils;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * 上报 LogStats
 * */
class StatsReporter implements StatsUploader {

    public final static StatsReporter INSTANCE = new StatsReporter();

    private StatsReporter() {
    }

    /**
     * Runs the task inline when already on a worker thread to avoid an extra hop; otherwise it
     * submits the task at priority 5.
     */
    private void runTask(PriorityRunnable task) {
        if (task == null) {
            return;
        }
        if (!ThreadUtils.isWorkerThread()) {
            ThreadUtils.submit(task, 5);
        } else {
            task.run();
        }
    }

    @Override
    public void report(final LogStatsCallback callback) {
        // Always reports as not successful, so the entry gets status 3.
        reportStats(callback, false);
    }

    @Override
    public void reportStats(final LogStatsCallback callback, final boolean isSuccess) {
        runTask(new PriorityRunnable(StringDecoder.decodeString("")) {
            @Override
            public void run() {
                // A null callback or any exception in building or adding the entry is caught here
                // and dropped silently.
                try {
                    LogStats log = callback.getLogStats();
                    if (log == null) {
                        return;
                    }
                    JSONObject obj = log.toJson();
                    CacheEntryImpl entry = new CacheEntryImpl(IdUtils.generateId(), obj);
                    entry.setPriority((byte) 0);
                    // Status 2 marks a successful report and 3 a failed one; priority 0 and type 1
                    // are fixed for every stats entry.
                    entry.setStatus(isSuccess ? (byte) 2 : (byte) 3);
                    entry.setType((byte) 1);
                    // Initializes the dispatcher on demand so that entries reported before startup
                    // are not lost.
                    if(LogDispatcher.isUninitialized()){
                        AdEventBridge.init(AppContextHolder.getContext(), MultiProcessHelper.getMultiProcessConfig());
                    }
                    LogDispatcher.addEntry(entry);
                } catch (Throwable ignored) {
                }
            }
        });

    }
}
