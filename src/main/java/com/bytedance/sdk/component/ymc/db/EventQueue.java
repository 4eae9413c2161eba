/*
 * Buffers cache entries in memory and writes them in batches to a database table on a background
 * handler. addEntry keeps only entries that have JSON and a non-empty key, appends them to
 * pendingEntries and arms a single delayed flushTask. When the task runs it takes a copy of the
 * buffer and empties it under the instance lock, then writes the copy outside the lock through
 * EventDatabase.saveAll into the table named by the subclass's getTableName. removeEntries drops
 * buffered entries by key so that those keys are not written later.
 */
package com.bytedance.sdk.component.ymc.db;

import android.content.Context;
import android.text.TextUtils;

import app.strings.ReflectHelper;

import com.bytedance.sdk.component.eventlog.core.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.core.storage.db.EventDatabase;
import com.bytedance.sdk.component.ymc.thread.BackgroundHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class EventQueue {

    public final List<CacheEntry> pendingEntries = new ArrayList<>();
    private final Context context;
    /**
     * Stops flushTask from being posted more than once per delay window; it is only read and
     * written while holding the EventQueue monitor, since scheduleFlush is called only from
     * synchronized addEntry.
     */
    private boolean flushScheduled = false;

    public EventQueue(Context context) {
        this.context = context;
    }

    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            ArrayList<CacheEntry> itemsToPersist;
            synchronized (EventQueue.this) {
                boolean empty = pendingEntries.isEmpty();
                if (empty) {
                    flushScheduled = false;
                    return;
                }

                // Copying and clearing under the lock lets addEntry keep filling a fresh buffer
                // while the slower database write runs without the lock.
                itemsToPersist = new ArrayList<>(pendingEntries);
                pendingEntries.clear();
                // Reset before the write, so an entry added while persistEntries runs posts a new
                // flush instead of waiting for one that already ran.
                flushScheduled = false;
            }

            persistEntries(itemsToPersist);
        }
    };

    private void scheduleFlush() {
        if (!flushScheduled) {
            BackgroundHandler.getHandler().postDelayed(flushTask, BackgroundHandler.getTimeoutMillis());
            flushScheduled = true;
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * An entry with null JSON or an empty key is dropped silently and does not schedule a flush.
     */
    public synchronized void addEntry(CacheEntry entry) {
        if (entry.getJson() != null && !TextUtils.isEmpty(entry.getKey())) {
            pendingEntries.add(entry);
            scheduleFlush();
        }
    }

    public synchronized void removeEntries(List<String> keys) {
        if (keys == null) {
            return;
        }

        boolean empty = keys.isEmpty();
        if (empty) {
            return;
        }

        try {
            Iterator<CacheEntry> iterator = pendingEntries.iterator();
            while (iterator.hasNext()) {
                CacheEntry pending = iterator.next();
                boolean nullEntry = pending == null;
                if (nullEntry) {
                    continue;
                }

                String pendingKey = pending.getKey();
                boolean missingKey = TextUtils.isEmpty(pendingKey);
                boolean keyExists = keys.contains(pendingKey);
                // A buffered entry is removed only when its key is non-empty and appears in keys;
                // entries with other keys stay buffered.
                missingKey = missingKey || !keyExists;
                if (missingKey) {
                    continue;
                }

                iterator.remove();
            }
        } catch (Throwable throwable) {
            String tableName = getTableName();
            String prefix = ReflectHelper.decodeString("");
            String message = throwable.getMessage();
        }
    }

    public void persistEntries(List<CacheEntry> entries) {
        Context context = getContext();
        String tableName = getTableName();
        EventDatabase.saveAll(context, tableName, entries);
    }

    public abstract String getTableName();

}
