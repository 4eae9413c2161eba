/*
 * Runs inspection tasks one at a time on a background dispatcher as a process-wide singleton.
 * Callers such as inspect and scheduleCheck turn their input into TaskSource lists and hand them
 * to addTasks. runNext then polls one task, wraps it with createTask and posts it. Each finished
 * task stores its InspectRecord in singleItems or repeatItems, clears pendingTask and calls
 * runNext again, so the queue drains as a chain. All of this state is guarded by lock. The
 * constructor first loads stored records into repeatItems, and collectHours and getActiveItems
 * read the maps back out.
 */
package com.anythink.core.common.cache;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATSDKGlobalSetting;
import com.anythink.core.common.cache2.StoredRecord;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.database.CoreDatabaseHelper;
import com.anythink.core.common.database.RecordDao;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.util.CodecUtils;
import com.anythink.core.common.util.JsonUtils;
import com.anythink.core.common.util.SharedPrefs;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.core.config.AdConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;

import app.strings.ReflectHelper;
import app.text.MiscUtils;

/**
 * 检测上报管理器
 */

public class InspectManager {
    /**
     * Created lazily by getInstance with a double check on the class lock.
     */
    private static InspectManager instance;

    private final String className = this.getClass().getSimpleName();
    /**
     * Milliseconds slept after a task whose record is null or enabled; runNext only starts tasks
     * while this is not negative.
     */
    private long interval = 0;
    /**
     * Non-null from the moment runNext posts a task until that task calls clearPending; runNext
     * refuses to start another while it is set, which keeps execution to one task at a time.
     */
    public Runnable pendingTask;
    /**
     * Set only when an app id exists and the config is not header bidding; the startup load uses
     * it to begin an inspect pass.
     */
    private AdConfig setting;
    private final Object lock = new Object();
    private ConcurrentLinkedQueue<TaskSource> taskQueue = new ConcurrentLinkedQueue<>();
    /**
     * Keyed by record package name and filled by type 1 tasks; getActiveItems reads it.
     */
    private ConcurrentHashMap<String, InspectRecord> singleItems;
    /**
     * Keyed by record placement; filled by type 2 tasks and by the startup database load, and
     * consulted by inspect to reuse earlier timestamps.
     */
    private ConcurrentHashMap<String, InspectRecord> repeatItems;

    public InspectManager() {
        singleItems = new ConcurrentHashMap<>();
        repeatItems = new ConcurrentHashMap<>();
        // Negative global values are clamped, so -5 becomes 0; the config value assigned below is
        // not clamped.
        this.interval = Math.max(0L, ATSDKGlobalSetting.mInspectInterval);
        if (!TextUtils.isEmpty(SdkCore.getInstance().getAppId())) {
            AdConfig config = MiscUtils.resolveSettings(MiscUtils.getConfig());
            if (!config.isHeaderBidding()) {
                this.interval = config.getCustomTime();
                this.setting = config;
            }
        }
        // The database work is posted, so the constructor returns without touching storage.
        post(new Runnable() {
            public final void run() {
                synchronized (lock) {
                    // 从数据库中加载所有记录到repeatItems
                    RecordDao dao = RecordDao.getInstance(CoreDatabaseHelper.getInstance(SdkCore.getInstance().getAppContext()));
                    // Expired rows are trimmed before getAll, so they never reach repeatItems.
                    dao.trimExpired();
                    List<StoredRecord> records = RecordDao.getInstance(CoreDatabaseHelper.getInstance(SdkCore.getInstance().getAppContext())).getAll();
                    if (records != null) {
                        for (StoredRecord record : records) {
                            // Entries already placed by a task that ran first are kept over the
                            // database copy.
                            if (!repeatItems.containsKey(record.getKey())) {
                                // Stored rows become records with an empty package name, enabled
                                // false and tracked only when the stored status is 1.
                                repeatItems.put(record.getKey(), new InspectRecord("", record.getKey(), false, record.getTimestamp(), record.getStatus() == 1));
                                ReflectHelper.decodeString("");
                                Thread.currentThread().getName();
                                ReflectHelper.decodeString("");
                                repeatItems.get(record.getKey()).toString();
                            }
                        }
                    }

                    // 开启自定义检测上报
                    if (setting != null) {
                        // inspect only posts its work, so the parsing runs later on the dispatcher
                        // rather than inside this lock.
                        inspect(setting.getNameValue(), setting.getCustomIndex(), setting.getCustomTime());
                    }
                }
            }
        });
    }

    public static InspectManager getInstance() {
        if (instance == null) {
            synchronized (InspectManager.class) {
                if (instance == null) {
                    instance = new InspectManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the runnable that executes one TaskSource under lock. It builds the record, stores it
     * by type and sleeps for interval when needed. It then always releases pendingTask and chains
     * to the next queued task.
     */
    private Runnable createTask(final TaskSource source) {
        return new Runnable() {
            public final void run() {
                synchronized (lock) {
                    try {
                        if (source != null) {
                            InspectRecord record = source.buildItem();
                            if (record != null) {
                                int type = source.getType();
                                // Type 1 goes to singleItems by package name and type 2 to
                                // repeatItems by placement; any other type is built but not
                                // stored.
                                if (type != 1) {
                                    if (type == 2) {
                                        repeatItems.put(record.getPlacement(), record);
                                    }
                                } else {
                                    singleItems.put(record.getPackageName(), record);
                                }
                            }

                            // Sleeping happens while lock is held, so other lock users wait the
                            // full interval.
                            if (record == null || record.isEnabled()) {
                                if (interval > 0) {
                                    try {
                                        Thread.sleep(interval);
                                    } catch (Throwable e) {
                                    }
                                }

                            }

                            ReflectHelper.decodeString("");
                            Thread.currentThread().getName();
                            ReflectHelper.decodeString("");
                            ReflectHelper.decodeString("");
                            if (record != null) {
                                record.toString();
                            }
                        }

                        // pendingTask must be cleared before runNext, otherwise runNext sees a
                        // task in flight and the queue stalls.
                        clearPending();
                        runNext();
                    } catch (Throwable throwable) {
                        StackTraceElement[] elements = throwable.getStackTrace();
                        EventReporter.reportRawTriple(ReflectHelper.decodeString(""),
                                new StringBuilder(ReflectHelper.decodeString(""))
                                        .append(taskQueue != null ? taskQueue.size() : -1)
                                        .append(ReflectHelper.decodeString(""))
                                        .append(JsonUtils.stackTraceToString(elements)).toString(),
                                SdkCore.getInstance().getSessionId());
                        clearPending();
                        runNext();
                    }
                }
            }
        };
    }

    /**
     * Wraps a single ScheduleRecord in a list and queues it from the dispatcher.
     */
    private void scheduleInspect(final Context context, final String key, final ScheduleRecord.Callback callback) {
        post(new Runnable() {
            public final void run() {
                List<TaskSource> tasks = new ArrayList<>();
                tasks.add(new ScheduleRecord(context, key, callback));
                addTasks(InspectManager.this, tasks);
            }
        });
    }

    /**
     * Static but works on the given manager's lock and queue; an empty list leaves the queue
     * untouched and starts nothing.
     */
    public static void addTasks(InspectManager manager, List<TaskSource> tasks) {
        synchronized (manager.lock) {
            if (tasks.size() > 0) {
                manager.taskQueue.addAll(tasks);
                manager.runNext();
            }
        }
    }

    /**
     * Uses the same dispatcher id, 17, as postDelayed, and the flag passed as true.
     */
    private static void post(Runnable task) {
        ThreadDispatcher.getInstance().postOnOrRun(task, 17, true);
    }

    private static void postDelayed(Runnable task, long delay) {
        ThreadDispatcher.getInstance().postDelayedOn(task, delay, 17);
    }


    /**
     * 指定延迟检测
     *
     * @param targets
     */
    public final void scheduleCheck(final List<InspectTarget> targets) {
        ReflectHelper.decodeString("");
        targets.size();
        ReflectHelper.decodeString("");
        Math.max(0L, ATSDKGlobalSetting.mDelayInspectTime);
        ReflectHelper.decodeString("");
        if (targets.size() > 0) {
            postDelayed(new Runnable() {
                public final void run() {
                    ReflectHelper.decodeString("");
                    Thread.currentThread().getName();
                    ReflectHelper.decodeString("");
                    targets.size();
                    ReflectHelper.decodeString("");
                    long delayInspectTime = ATSDKGlobalSetting.mDelayInspectTime;
                    if (targets != null && targets.size() > 0) {
                        Context context = SdkCore.getInstance().getAppContext();
                        if (context != null) {
                            List<TaskSource> tasks = new ArrayList<>();
                            for (int i = 0; i < targets.size(); i++) {
                                InspectTarget target = targets.get(i);
                                if (target != null) {
                                    // The last stored time for this target key defaults to 0 when
                                    // nothing has been saved.
                                    long sTime = SharedPrefs.getLongPref(context, ReflectHelper.decodeString(""), new StringBuilder(ReflectHelper.decodeString("")).append(target.getKey()).toString(), 0L);
                                    tasks.add(new DailyRefreshCache(context, target.getValue(), target.getKey(), sTime));
                                }
                            }

                            if (tasks.size() > 0) {
                                addTasks(InspectManager.this, tasks);
                            }
                        }
                    }

                }
            }, Math.max(0, ATSDKGlobalSetting.mDelayInspectTime));
        }
    }


    /**
     * The new interval applies at once, even to tasks already queued, while the parsing itself is
     * posted.
     */
    public final void inspect(final String data, final int sourceCode, final long interval) {
        this.interval = interval;
        post(new Runnable() {
            public final void run() {
                synchronized (lock) {
                    ReflectHelper.decodeString("");
                    Thread.currentThread().getName();
                    ReflectHelper.decodeString("");
                    String decodedData = null;
                    try {
                        // If decoding fails the stored count and raw data are reported, and
                        // decodedData stays null.
                        decodedData = CodecUtils.decode(data);
                    } catch (Throwable e) {
                        EventReporter.reportRawTriple(ReflectHelper.decodeString(""), (new StringBuilder(ReflectHelper.decodeString(""))).append(getStoredCount()).append(ReflectHelper.decodeString("")).append(data).toString(), SdkCore.getInstance().getSessionId());
                    }

                    ReflectHelper.decodeString("");
                    Map<String, Object> map = JsonUtils.jsonToMap(decodedData);
                    ReflectHelper.decodeString("");
                    map.size();

                    // For any source other than 1 with a non-empty map, the stored count grows by
                    // the map size: 3 stored plus 2 entries gives 5. Otherwise the count is reset
                    // to 0.
                    if (sourceCode != 1 && map.size() != 0) {
                        int count = getStoredCount() + map.size();
                        SharedPrefs.putIntPref(SdkCore.getInstance().getAppContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), count);
                    } else {
                        ReflectHelper.decodeString("");
                        SharedPrefs.putIntPref(SdkCore.getInstance().getAppContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), 0);
                    }

                    Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
                    Context context = SdkCore.getInstance().getAppContext();
                    if (context != null) {
                        List<TaskSource> tasks = new ArrayList<>();

                        while (iterator.hasNext()) {
                            Map.Entry<String, Object> set = iterator.next();

                            try {
                                String packageName = set.getKey();
                                // Each map key is a package name and each value's text a
                                // placement. TimedRecord receives the placement as its value and
                                // the package name as its key.
                                String placement = set.getValue().toString();
                                InspectRecord cache = repeatItems.get(packageName);
                                // Reusing the cached timestamp and tracked flag lets TimedRecord
                                // skip a re-check within a day, while a timestamp of 0 forces one.
                                if (cache != null) {
                                    tasks.add(new TimedRecord(context, placement, packageName, cache.getTimestamp(), cache.isTracked()));
                                } else {
                                    tasks.add(new TimedRecord(context, placement, packageName, 0L));
                                }
                            } catch (Throwable e) {
                            }
                        }

                        if (tasks.size() > 0) {
                            addTasks(InspectManager.this, tasks);
                        }
                    }

                }
            }
        });
    }


    /**
     * Reads the persisted count, defaulting to 0.
     */
    public static int getStoredCount() {
        return SharedPrefs.getIntPref(SdkCore.getInstance().getAppContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), 0);
    }

    private void enqueueTasks(List<TaskSource> tasks) {
        synchronized (lock) {
            if (tasks != null && tasks.size() > 0) {
                taskQueue.addAll(tasks);
                runNext();
            }
        }
    }

    /**
     * Starts the next task only when interval is not negative, the queue is non-empty and no task
     * is pending.
     */
    private void runNext() {
        synchronized (lock) {
            if (interval >= 0 && taskQueue.size() > 0 && pendingTask == null) {
                TaskSource source = taskQueue.poll();
                if (source != null) {
                    pendingTask = createTask(source);
                    post(pendingTask);
                } else {
                    // Re-checks the queue when poll yields nothing.
                    runNext();
                }
            }
        }
    }

    private void clearPending() {
        synchronized (lock) {
            if (pendingTask != null) {
                pendingTask = null;
            }

        }
    }

    /**
     * Returns two parallel arrays for tracked repeatItems entries. Slot 0 holds each placement
     * parsed as a long and slot 1 the whole hours since its timestamp: 9,000,000 ms is 2.5 h and
     * becomes 2.0. A non-numeric placement throws, and both slots stay null because they are
     * assigned only after the loop.
     */
    public final JSONArray[] collectHours() {
        JSONArray[] arrays = new JSONArray[2];

        try {
            JSONArray array1 = new JSONArray();
            JSONArray array2 = new JSONArray();
            Iterator<String> iterator = repeatItems.keySet().iterator();

            while (iterator.hasNext()) {
                String key = iterator.next();
                InspectRecord cache = repeatItems.get(key);
                if (cache.isTracked()) {
                    array1.put(Long.parseLong(cache.getPlacement()));
                    long diff = System.currentTimeMillis() - cache.getTimestamp();
                    array2.put(Math.floor(diff / 1000.0 / 3600.0));
                }
            }

            arrays[0] = array1;
            arrays[1] = array2;
        } catch (Throwable e) {
        }

        return arrays;
    }

    /**
     * Returns a new list of the tracked records in singleItems.
     */
    public final List<InspectRecord> getActiveItems() {
        List<InspectRecord> records = new ArrayList<>();
        Iterator<String> iterator = singleItems.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            InspectRecord order = singleItems.get(key);
            if (order.isTracked()) {
                records.add(order);
            }
        }

        return records;
    }
}
