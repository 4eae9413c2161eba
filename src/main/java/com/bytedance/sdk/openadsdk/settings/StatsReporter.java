/*
 * Collects per-event statistics on one background HandlerThread and turns them into a JSON string
 * that callers can attach to their own payloads. The record methods accept only certain event
 * names and post a task to the worker handler, and each task calls addValue there. The first
 * accepted value starts reportTask, which snapshots the stats into currentTag and reposts itself
 * every RemoteConfig timeout. attachStats copies that snapshot into a caller's JSON and submits a
 * peak-size report through LogStatsManager, and flushStats resets the counters. When
 * RemoteConfig's debug flag is set, stats are kept per tag in statsByKey; otherwise they all go
 * into defaultStats.
 */
package com.bytedance.sdk.openadsdk.settings;

import app.log.TextBuilders;
import app.strings.ReflectHelper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.CoreLock;
import com.bytedance.sdk.openadsdk.core.Host;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.stats2.EventStats;
import com.bytedance.sdk.openadsdk.stats.LogStatsCallback;
import com.bytedance.sdk.openadsdk.stats.LogStatsManager;
import com.bytedance.sdk.openadsdk.stats.LogStats;
import com.bytedance.sdk.openadsdk.stats.StatsReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter {
    private static volatile StatsReporter instance;
    /**
     * Used only when the debug flag is off. It is created with the first tag seen, and every later
     * event goes into it whatever its tag.
     */
    private EventStats defaultStats = null;
    /**
     * Tag to stats, used only when the debug flag is on. Entries are added but never removed, only
     * reset by flushStats.
     */
    private final ConcurrentHashMap<String, EventStats> statsByKey = new ConcurrentHashMap<>();
    /**
     * Set once by scheduleReport and never cleared, so reportTask is started at most once and then
     * keeps itself going.
     */
    private volatile boolean scheduled = false;
    private volatile Handler workerHandler = null;
    private volatile HandlerThread workerThread = null;
    /**
     * Latest JSON snapshot built by reportTask; it stays empty until the first report has run.
     */
    private String currentTag = "";
    /**
     * Largest number of tags seen by reportTask so far. It never decreases, and requestLogStats
     * reports it.
     */
    private int peakSize = 0;
    /**
     * Elapsed-realtime value of the last submitted log stats request, used to keep submissions at
     * least ten seconds apart.
     */
    private volatile long lastRunMillis = 0;
    /**
     * Builds the snapshot on the worker thread and then reposts itself, so the loop keeps going as
     * long as the worker thread lives.
     */
    private final Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            JSONObject result = new JSONObject();
            JSONObject summary = new JSONObject();
            try {
                // Reads the debug flag on every run, so a settings change switches between the
                // per-tag map and defaultStats on the next report.
                if (RemoteConfig.getInstance().getDebugEnabled()) {
                    Set keySet = StatsReporter.this.statsByKey.keySet();
                    if (keySet.size() > StatsReporter.this.peakSize) {
                        StatsReporter.this.peakSize = keySet.size();
                    }
                    // Only the first five stats in sort order are reported in full.
                    HashSet topTags = new HashSet(5);
                    ArrayList sortedStats = new ArrayList(keySet.size());
                    sortedStats.addAll(StatsReporter.this.statsByKey.values());
                    // Ordering follows EventStats' own compareTo; only the tags of the first five
                    // after sorting are written as full entries.
                    Collections.sort(sortedStats);
                    for (int i = 0; i < sortedStats.size() && i < 5; i++) {
                        topTags.add(((EventStats) sortedStats.get(i)).getTag());
                    }
                    try {
                        Iterator keys = keySet.iterator();
                        while (keys.hasNext()) {
                            String str = (String) keys.next();
                            EventStats eventStats = StatsReporter.this.statsByKey.get(str);
                            if (eventStats != null) {
                                // toJson is given the shared summary object for every tag, not
                                // only for the five that are kept, and the summary is stored under
                                // its own key once the loop ends.
                                JSONObject statsJson = eventStats.toJson(summary);
                                if (topTags.contains(str)) {
                                    result.put(str, statsJson);
                                }
                            }
                        }
                        result.put(ReflectHelper.decode(""), summary);
                    } catch (JSONException e) {
                        Logger2.log(e.getMessage());
                    }
                } else {
                    try {
                        // With the debug flag off, only defaultStats is reported, and nothing is
                        // added before any event has arrived.
                        if (StatsReporter.this.defaultStats != null) {
                            result.put(ReflectHelper.decode(""), StatsReporter.this.defaultStats.toJson(summary));
                        }
                    } catch (JSONException e) {
                        Logger2.log(e.getMessage());
                    }
                }
            } catch (Throwable t) {
                Logger2.log(t.getMessage());
            }
            // Stored even when the result is empty or a step above failed, so attachStats may read
            // "{}".
            StatsReporter.this.currentTag = result.toString();
            // Reposting is outside the try block, so a failure in one run does not stop later
            // runs.
            StatsReporter.this.ensureWorkerHandler().postDelayed(StatsReporter.this.reportTask, RemoteConfig.getInstance().getTimeoutMs());
        }
    };

    private StatsReporter() {
    }

    /**
     * Adds the ad model's own stats tag and value under the given event name, and drops the event
     * when the model is null or has no tag.
     */
    public class AdEventTask implements Runnable {
        public final AdModel adModel;
        public final String first;

        public AdEventTask(AdModel adModel, String str) {
            this.adModel = adModel;
            this.first = str;
        }

        @Override
        public void run() {
            AdModel model = this.adModel;
            if (model == null || TextUtils.isEmpty(model.getStatsTag())) {
                return;
            }
            StatsReporter.this.addValue(this.first, this.adModel.getStatsTag(), this.adModel.getStatsValue());
        }
    }

    /**
     * Like AdEventTask, but appends suffix to the model's value. Java string concatenation turns a
     * null suffix into the text "null".
     */
    public class SuffixedEventTask implements Runnable {
        public final String suffix;
        public final AdModel adModel;
        public final String first;

        public SuffixedEventTask(AdModel adModel, String str, String suffix) {
            this.adModel = adModel;
            this.first = str;
            this.suffix = suffix;
        }

        @Override
        public void run() {
            if (this.adModel != null && !TextUtils.isEmpty(this.adModel.getStatsTag())) {
                StatsReporter.this.addValue(this.first, this.adModel.getStatsTag(), this.adModel.getStatsValue() + this.suffix);
            }
        }
    }

    /**
     * Optionally extends the value with an int read from a nested object in extra before recording
     * it.
     */
    public class JsonEventTask implements Runnable {
        public final JSONObject extra;
        public final String first;
        public final String second;
        public final String third;

        public JsonEventTask(String str, String tag, String value, JSONObject extra) {
            this.first = str;
            this.second = tag;
            this.third = value;
            this.extra = extra;
        }

        @Override
        public void run() {
            String str = this.third;
            JSONObject params = this.extra;
            if (params != null) {
                JSONObject optJSONObject = params.optJSONObject(ReflectHelper.decode(""));
                if (optJSONObject != null) {
                    // optInt gives 0 when the inner key is missing, so value "a" becomes "a0", and
                    // an inner 3 makes it "a3".
                    str = TextBuilders.newBuilder(str).append(optJSONObject.optInt(ReflectHelper.decode(""))).toString();
                }
            }
            StatsReporter.this.addValue(this.first, this.second, str);
        }
    }

    /**
     * Records the three strings unchanged.
     */
    public class PlainEventTask implements Runnable {
        public final String third;
        public final String first;
        public final String second;

        public PlainEventTask(String str, String tag, String value) {
            this.first = str;
            this.second = tag;
            this.third = value;
        }

        @Override
        public void run() {
            StatsReporter.this.addValue(this.first, this.second, this.third);
        }
    }

    /**
     * Submits at most one report per ten seconds of elapsed realtime. For example, with
     * lastRunMillis 0 and now 25000 the difference of 25000 exceeds 10000 and a report is
     * submitted.
     */
    private void requestLogStats() {
        long now = SystemClock.elapsedRealtime();
        if (now - this.lastRunMillis > 10000L) {
            LogStatsManager.submit(ReflectHelper.decode(""), false, new LogStatsCallback() {
                @Override
                public @Nullable
                LogStats getLogStats() throws Exception {
                    // lastRunMillis is only updated when LogStatsManager calls back, so calls made
                    // before that still pass the ten-second check.
                    StatsReporter.this.lastRunMillis = now;
                    JSONObject payload = new JSONObject();
                    payload.put(ReflectHelper.decode(""), String.valueOf(StatsReporter.this.peakSize));
                    return StatsReport.create().setSessionId(ReflectHelper.decode("")).setStatsJson(payload.toString());
                }
            });
        }
    }

    /**
     * Starts the report loop on the first accepted value; the first report runs one timeout later.
     */
    private void scheduleReport() {
        if (!this.scheduled) {
            this.scheduled = true;
            ensureWorkerHandler().postDelayed(this.reportTask, RemoteConfig.getInstance().getTimeoutMs());
        }
    }

    /**
     * Double-checked locking on the same CoreLock.class monitor as RemoteConfig.getInstance.
     */
    public static StatsReporter getInstance() {
        if (instance == null) {
            synchronized (CoreLock.class) {
                if (instance == null) {
                    instance = new StatsReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the worker thread through the event tasks. It drops values with an empty event or
     * tag, or when remote settings are disabled.
     */
    private void addValue(@NonNull String event, @NonNull String tag, String value) {
        if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(tag) && RemoteConfig.getInstance().getRemoteEnabled()) {
            scheduleReport();
            if (RemoteConfig.getInstance().getDebugEnabled()) {
                // Get-or-create followed by put; because only the worker thread writes here, two
                // events for the same tag cannot create separate stats.
                EventStats eventStats = this.statsByKey.get(tag);
                if (eventStats == null) {
                    eventStats = new EventStats(tag);
                }
                eventStats.onEvent(event, value);
                this.statsByKey.put(tag, eventStats);
                return;
            }
            if (this.defaultStats == null) {
                this.defaultStats = new EventStats(tag);
            }
            this.defaultStats.onEvent(event, value);
        }
    }

    /**
     * Copies the latest snapshot string into target under a fixed key, then may trigger a log
     * stats submission. Nothing is added while remote settings are disabled.
     */
    public void attachStats(JSONObject target) {
        if (RemoteConfig.getInstance().getRemoteEnabled()) {
            try {
                target.put(ReflectHelper.decode(""), this.currentTag);
                requestLogStats();
            } catch (JSONException e) {
                Logger2.log(e.getMessage());
            }
        }
    }

    /**
     * Starts the worker thread lazily and starts a new one if the previous thread has died, so
     * posted tasks always get a live looper. The monitor on Host.class keeps two callers from
     * creating two threads.
     */
    private Handler ensureWorkerHandler() {
        if (this.workerThread == null || !this.workerThread.isAlive()) {
            synchronized (Host.class) {
                if (this.workerThread == null || !this.workerThread.isAlive()) {
                    this.workerThread = new HandlerThread(ReflectHelper.decode(""), -1);
                    this.workerThread.start();
                    this.workerHandler = new Handler(this.workerThread.getLooper());
                }
            }
        } else if (this.workerHandler == null) {
            synchronized (Host.class) {
                if (this.workerHandler == null) {
                    this.workerHandler = new Handler(this.workerThread.getLooper());
                }
            }
        }
        return this.workerHandler;
    }

    /**
     * Resets the counters on the worker thread so it does not overlap addValue or reportTask. The
     * stats objects and map keys are kept.
     */
    public void flushStats() {
        if (!RemoteConfig.getInstance().getRemoteEnabled()) {
            return;
        }
        ensureWorkerHandler().post(new Runnable() {
            @Override
            public void run() {
                EventStats eventStats;
                // Resets the store that matches the current debug flag, so stats collected under
                // the other setting are left as they are.
                if (RemoteConfig.getInstance().getDebugEnabled()) {
                    Iterator keys = StatsReporter.this.statsByKey.keySet().iterator();
                    while (keys.hasNext()) {
                        String str = (String) keys.next();
                        EventStats keyedStats = StatsReporter.this.statsByKey.get(str);
                        if (keyedStats != null) {
                            keyedStats.reset();
                        }
                    }
                    return;
                }
                if (StatsReporter.this.defaultStats != null) {
                    eventStats = StatsReporter.this.defaultStats;
                    eventStats.reset();
                }
            }
        });
    }

    /**
     * Only one decoded event name is accepted; any other name is dropped before anything is
     * posted.
     */
    public void recordEvent(@NonNull String event, AdModel adModel) {
        if (!TextUtils.isEmpty(event) && RemoteConfig.getInstance().getRemoteEnabled()) {
            if (!ReflectHelper.decode("").equals(event)) {
                return;
            }
            ensureWorkerHandler().post(new AdEventTask(adModel, event));
        }
    }

    /**
     * Sorts the event into one of two groups of names: the first group is recorded unchanged, the
     * second may get a number appended from extra, and any other name is dropped.
     */
    public void recordEventJson(@NonNull String event, @NonNull String tag, String value, JSONObject extra) {
        if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(tag) && RemoteConfig.getInstance().getRemoteEnabled()) {
            if (ReflectHelper.decode("").equals(event) || ReflectHelper.decode("").equals(event) || ReflectHelper.decode("").equals(event)) {
                ensureWorkerHandler().post(new PlainEventTask(event, tag, value));
                return;
            }
            if (ReflectHelper.decode("").equals(event) || ReflectHelper.decode("").equals(event) || ReflectHelper.decode("").equals(event) || ReflectHelper.decode("").equals(event) || ReflectHelper.decode("").equals(event)) {
                ensureWorkerHandler().post(new JsonEventTask(event, tag, value, extra));
            }
        }
    }

    /**
     * Accepts only the listed event names and records the model's value with suffix appended.
     */
    public void recordEventWithSuffix(@NonNull String event, AdModel adModel, String suffix) {
        if (!TextUtils.isEmpty(event) && RemoteConfig.getInstance().getRemoteEnabled()) {
            if (!ReflectHelper.decode("").equals(event) && !ReflectHelper.decode("").equals(event) && !ReflectHelper.decode("").equals(event) && !ReflectHelper.decode("").equals(event)) {
                return;
            }
            ensureWorkerHandler().post(new SuffixedEventTask(adModel, event, suffix));
        }
    }
}
