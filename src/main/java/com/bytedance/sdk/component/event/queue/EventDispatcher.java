/*
 * Sends event URLs through the HTTP session from the app-wide CacheConfig and keeps each record in
 * a TaskStore so that failed sends can be retried later. enqueue wraps each URL in a new
 * EventRecord and a SendTask. dispatchStored schedules a priority-1 task that reads every stored
 * record and resubmits it through dispatchList. createTask builds a runnable that resends a record
 * only while the store still holds it. SendTask.run stores new records, rewrites placeholders and
 * posts the request, then deletes, updates or reports the record depending on the response and the
 * attempt count.
 */
package com.bytedance.sdk.component.event.queue;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.event.core.AppContextHolder;
import com.bytedance.sdk.component.event.core.CacheConfig;
import com.bytedance.sdk.component.event.core.task.HttpResponse;
import com.bytedance.sdk.component.event.core.task.HttpSession;
import com.bytedance.sdk.component.ymc.task.PriorityTask;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import app.strings.ReflectHelper;

/**
 * Context may be null; getContext then falls back to the application context held by
 * AppContextHolder.
 */
public class EventDispatcher implements TaskDispatcher {
    private final Context context;
    private final TaskStore store;

    public EventDispatcher(Context context, TaskStore taskStore) {
        this.context = context;
        this.store = taskStore;
    }

    /**
     * Static accessor that lets the anonymous and inner task classes reach a dispatcher's store.
     */
    public static TaskStore getStore(EventDispatcher eventDispatcher) {
        return eventDispatcher.store;
    }

    /**
     * Static bridge to the private dispatchList, so the anonymous PriorityTask in dispatchStored
     * can call it; the raw List is iterated as EventRecord elements.
     */
    public static void dispatchRecords(EventDispatcher eventDispatcher, List list, String tag, boolean finished) {
        eventDispatcher.dispatchList(list, tag, finished);
    }

    /**
     * Stamps each record with the finished flag and submits a SendTask with no extras; a null or
     * empty list, a missing config or a missing executor submits nothing and leaves the records
     * unchanged.
     */
    private void dispatchList(List<EventRecord> list, String tag, boolean finished) {
        if (list == null || list.size() == 0) {
            return;
        }
        // The config is read once for the whole list, but the executor is looked up again for
        // every record.
        CacheConfig cacheConfig = AppContextHolder.getManager().getCacheConfig();
        for (EventRecord eventRecord: list) {
            if (cacheConfig != null) {
                if (cacheConfig.getExecutor() != null) {
                    eventRecord.setFinished(finished);
                    SendTask sendTask = new SendTask(eventRecord, tag, null);
                    cacheConfig.getExecutor().execute(sendTask);
                }
            }
        }
    }

    /**
     * On API 26 and later this tries the platform's strong SecureRandom and falls back to a
     * default SecureRandom if that throws; older versions get the default at once.
     */
    private static Random createSecureRandom() {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable e) {
                return new SecureRandom();
            }
        }
        return new SecureRandom();
    }

    /**
     * Returns a new generator on every call, so callers do not share one instance.
     */
    public static Random getRandom() {
        return createSecureRandom();
    }

    public Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        return AppContextHolder.getManager().getAppContext();
    }

    @Override
    public Runnable createTask(EventRecord eventRecord, final String tag, final Map<String, String> params) {
        if (eventRecord != null && !TextUtils.isEmpty(eventRecord.getRecordId())) {
            return new Runnable() {
                @Override
                public void run() {
                    // The lookup happens at run time, so a record that was already delivered and
                    // deleted is not sent again; otherwise the SendTask runs on the calling thread
                    // rather than on the executor.
                    if (getStore(EventDispatcher.this).findById(eventRecord.getRecordId()) == null) {
                        return;
                    }
                    new SendTask(eventRecord, tag, params).run();
                }
            };
        }
        return null;
    }

    @Override
    public void enqueue(String tag, List<String> list, boolean replaceMacros, Map<String, String> map, int priority, String category) {
        CacheConfig cacheConfig = AppContextHolder.getManager().getCacheConfig();
        if (cacheConfig == null) {
            return;
        }
        if (AppContextHolder.getManager().getAppContext() == null) {
            return;
        }
        if (cacheConfig.getExecutor() == null) {
            return;
        }
        if (!cacheConfig.isEnabled()) {
            return;
        }
        if (list == null || list.size() == 0) {
            return;
        }
        for (String url : list) {
            EventRecord eventRecord = new EventRecord(UUID.randomUUID().toString() + ReflectHelper.decodeString("") + System.currentTimeMillis(), url, replaceMacros, priority, category);
            SendTask sendTask = new SendTask(eventRecord, tag, map);
            cacheConfig.getExecutor().execute(sendTask);
        }
    }

    @Override
    public void dispatchStored(final String tag, final boolean finished) {
        CacheConfig cacheConfig = AppContextHolder.getManager().getCacheConfig();
        if (cacheConfig == null) {
            return;
        }
        if (AppContextHolder.getManager().getAppContext() == null) {
            return;
        }
        if (!cacheConfig.isEnabled()) {
            return;
        }
        PriorityTask priorityTask = new PriorityTask(ReflectHelper.decodeString("")) {
            @Override
            public void run() {
                List<EventRecord> all = getStore(EventDispatcher.this).getAll();
                dispatchRecords(EventDispatcher.this, all, tag, finished);
            }
        };
        // The priority is set before the executor check; without an executor the task is built but
        // never run.
        priorityTask.setPriority(1);
        if (cacheConfig.getExecutor() == null) {
            return;
        }
        cacheConfig.getExecutor().execute(priorityTask);
    }

    @SuppressLint("StaticFieldLeak")
    public class SendTask extends PriorityTask {
        private final EventRecord record;
        private final String tag;
        private final Map<String, String> extras;

        private SendTask(EventRecord record, String tag, Map<String, String> map) {
            super(ReflectHelper.decodeString(""));
            this.record = record;
            this.tag = tag;
            this.extras = map;
        }

        /**
         * Empty input comes back unchanged. If either of the first two markers is present, time
         * substitution runs and the tag check follows. Otherwise only the tag markers are
         * considered, and they are replaced only when the tag is non-empty.
         */
        private String replaceTokens(String source) {
            String url = source;
            if (!TextUtils.isEmpty(source)) {
                if (!url.contains(ReflectHelper.decodeString("")) && !url.contains(ReflectHelper.decodeString(""))) {
                    if (!url.contains(ReflectHelper.decodeString("")) && !url.contains(ReflectHelper.decodeString(""))) {
                        return url;
                    }
                    if (TextUtils.isEmpty(this.tag)) {
                        return url;
                    }
                    return url.replace(ReflectHelper.decodeString(""), tag).replace(ReflectHelper.decodeString(""), tag);
                }
                // One timestamp is read once and used for both replacements, so the two
                // substituted values are equal.
                long currentTimeMillis = System.currentTimeMillis();
                url = url.replace(ReflectHelper.decodeString(""), String.valueOf(currentTimeMillis)).replace(ReflectHelper.decodeString(""), String.valueOf(currentTimeMillis));
                if (!url.contains(ReflectHelper.decodeString("")) && !url.contains(ReflectHelper.decodeString(""))) {
                    return url;
                }
                return TextUtils.isEmpty(this.tag) ? url : url.replace(ReflectHelper.decodeString(""), tag).replace(ReflectHelper.decodeString(""), tag);
            }
            return url;
        }

        /**
         * Accepts only non-empty strings that start with one of two decoded prefixes; run returns
         * early on a rejected URL without deleting the record from the store.
         */
        public boolean isAllowedUrl(String str) {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            if (str.startsWith(ReflectHelper.decodeString("")) ||
                    str.startsWith(ReflectHelper.decodeString(""))) {
                return true;
            }
            return false;
        }

        /**
         * One marker becomes a random long and another the current milliseconds; on an exception
         * the string as replaced so far is returned.
         */
        public String replaceRandom(String dispatchData) {
            String data = dispatchData;
            if (!TextUtils.isEmpty(data)) {
                try {
                    Random random = EventDispatcher.getRandom();
                    data = dispatchData.replace(ReflectHelper.decodeString(""), String.valueOf(random.nextLong()));
                    return data.replace(ReflectHelper.decodeString(""), String.valueOf(System.currentTimeMillis()));
                } catch (Exception e) {
                    return data;
                }
            }
            return data;
        }

        @Override
        public void run() {
            CacheConfig cacheConfig = AppContextHolder.getManager().getCacheConfig();
            if (cacheConfig == null) {
                return;
            }
            if (AppContextHolder.getManager().getAppContext() == null) {
                return;
            }
            if (!cacheConfig.isEnabled()) {
                return;
            }
            if (!isAllowedUrl(this.record.getUrl())) {
                return;
            }
            // getConfigInt maps the record's category to a maximum attempt count; a record already
            // at or past it is deleted without being sent.
            if (this.record.getAttempts() >= cacheConfig.getConfigInt(record.getCategory())) {
                getStore(EventDispatcher.this).delete(this.record);
                return;
            }
            try {
                cacheConfig.flush();
                // isNew is true while attempts is still -1, which is the value enqueue starts
                // with.
                if (this.record.isNew()) {
                    getStore(EventDispatcher.this).insert(this.record);
                }
                // Without network the task ends here and the attempt count stays unchanged.
                if (!cacheConfig.checkNetwork(EventDispatcher.this.getContext())) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                String request = this.record.getUrl();
                // Only mode 0 rewrites placeholders; in other modes the stored URL is sent as it
                // is. Random and time substitution also needs the record's macro flag.
                if (cacheConfig.getMode() == 0) {
                    request = replaceTokens(this.record.getUrl());
                    if (this.record.isReplaceMacros()) {
                        request = replaceRandom(request);
                    }
                }
                HttpSession session = cacheConfig.getSession();
                if (session == null) {
                    return;
                }
                // Two parameters are set on every request. When extras are present, they are
                // serialized into one JSON object string under a third parameter.
                session.putParam(ReflectHelper.decodeString(""), cacheConfig.getHeaderValue());
                session.putParam(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                if (this.extras != null) {
                    JSONObject jsonObject = new JSONObject();
                    for (Map.Entry<String, String> entry : this.extras.entrySet()) {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    }
                    session.putParam(ReflectHelper.decodeString(""), jsonObject.toString());
                }
                // The processed URL goes in as the session body.
                session.setBody(request);
                HttpResponse response = null;
                // An exception from execute leaves response null, and that counts as a failure
                // below; the config's log flag follows whether the last response succeeded.
                try {
                    response = session.execute();
                    cacheConfig.setLogEnabled(response.isSuccess());
                } catch (Throwable ignored) {
                }
                EventRecord eventRecord = this.record;
                // The count rises even when execute threw. With a limit of 3, a new record is sent
                // at attempts -1, 0, 1 and 2; after the fourth send it reaches 3 and is deleted at
                // the limit check below.
                eventRecord.setAttempts(eventRecord.getAttempts() + 1);
                // On success the record is deleted and reported as code 200, with the time elapsed
                // since before the placeholders were rewritten.
                if (response != null && response.isSuccess()) {
                    getStore(EventDispatcher.this).delete(this.record);
                    ReflectHelper.decodeString("");
                    this.record.getUrl();
                    cacheConfig.reportResult(true, 200, System.currentTimeMillis() - currentTimeMillis, this.record);
                    return;
                }
                // A failed response adds its status code and body to the record's histories; a
                // null response keeps the previous lastCode, which is 0 for a fresh or reloaded
                // record.
                if (response != null) {
                    this.record.setLastCode(response.getStatusCode());
                    this.record.appendMessage(response.getBody());
                }
                // Status 8848 deletes the record at once, whatever its attempt count.
                if (response != null && response.getStatusCode() == 8848) {
                    ReflectHelper.decodeString("");
                    response.getBody();
                    getStore(EventDispatcher.this).delete(this.record);
                } else {
                    ReflectHelper.decodeString("");
                    this.record.getUrl();
                    // Other failures delete the record once the limit is reached; otherwise they
                    // update the row to save the new count and histories for the next
                    // dispatchStored.
                    if (this.record.getAttempts() >= cacheConfig.getConfigInt(record.getCategory())) {
                        getStore(EventDispatcher.this).delete(this.record);
                        ReflectHelper.decodeString("");
                        this.record.getUrl();
                    } else {
                        getStore(EventDispatcher.this).update(this.record);
                    }
                }
                // Every failure path, including deletion, reports false with the last code and the
                // elapsed time.
                int lastCode = this.record.getLastCode();
                cacheConfig.reportResult(false, lastCode, System.currentTimeMillis() - currentTimeMillis, this.record);
            } catch (Throwable ignored) {
            }
        }
    }
}
