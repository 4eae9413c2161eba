/*
 * Keeps event entries in a database table whose name comes from the app's database config, and
 * reads them back as CacheEntry objects. queryEvents reads a capped number of rows and decrypts
 * content flagged as encrypted. It also gathers ids of rows whose content ends up empty into
 * invalidIds and purges them through deleteByIds before returning. saveEvents and deleteByIds both
 * run a statement built by buildBatchedIn from the given keys, then pass the same keys to the
 * parent's removeEntries. getRowCount feeds isOverLimit, which compares the stored count against
 * the pool config's minimum size.
 */
package com.bytedance.sdk.component.ymc.db;

import app.log.TextBuilders;
import app.logging.LogUtils;
import app.strings.ReflectHelper;
import text.KeyBuilder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.core.AppContextHolder;
import com.bytedance.sdk.component.ymc.cache.CacheUtils;
import com.bytedance.sdk.component.ymc.cache.StatsReporter;
import com.bytedance.sdk.component.eventlog.core.model.CacheEntry;
import com.bytedance.sdk.component.ymc.cfe.jiP.config.PoolConfig;
import com.bytedance.sdk.component.eventlog.core.model.entry.CacheEntryImpl;
import com.bytedance.sdk.component.eventlog.core.storage.db.EventDatabase;
import com.bytedance.sdk.component.eventlog.core.util.QuotaCalculator;
import com.bytedance.sdk.component.eventlog.core.util.pool.TypeConstants;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * Column names, SQL fragments and the timing statement all come from ReflectHelper.decodeString,
 * so every query here depends on those decoded values.
 */
public class DbEventCache extends EventQueue {
    /** Ids of rows with empty content found by the last query. */
    public List<String> invalidIds;
    private PoolConfig limitConfig;

    public DbEventCache(Context context, PoolConfig poolConfig) {
        super(context);
        this.invalidIds = new ArrayList<>();
        this.limitConfig = poolConfig;
        // A null config is replaced with the default, so queryByType and isOverLimit normally have
        // limits to read.
        if (this.limitConfig == null) {
            this.limitConfig = PoolConfig.createDefault();
        }
    }

    /**
     * Reads the first column of the first result row as an int. It returns 0 when the query yields
     * no cursor or when any step throws, so a failure looks the same as an empty table.
     */
    public int getRowCount() {
        Cursor cursor = null;
        try {
            final Cursor query = EventDatabase.query(this.getContext(), this.getTableName(),
                new String[]{ReflectHelper.decodeString("")}, null, null, null, null, null);
            if (query == null) {
                return 0;
            }
            cursor = query;
            cursor.moveToFirst();
            final int count = cursor.getInt(0);
            // A failure while closing still returns the count already read.
            try {
                cursor.close();
                return count;
            }
            catch (Exception ex) {
                return count;
            }
        }

        catch (Throwable t) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignore) {
                }
            }
            return 0;
        }
    }

    /**
     * A null or empty list does nothing. Otherwise each entry's key is collected and the entry is
     * passed to CacheUtils.handleResult before the batched statement runs.
     */
    public void saveEvents(final List<CacheEntry> list) {
        if (list != null && list.size() != 0) {
            final LinkedList<String> list2 = new LinkedList<String>();
            for (final CacheEntry e : list) {
                list2.add(e.getKey());
                CacheUtils.handleResult(e);
            }

            // Leftover calls; their results are not used.
            this.getTableName();
            ReflectHelper.decodeString("");
            list2.size();
            final StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
            sb.append(this.getTableName());
            sb.append(ReflectHelper.decodeString(""));
            sb.append(buildBatchedIn(ReflectHelper.decodeString(""), list2, 1000, true));
            EventDatabase.execSql(this.getContext(), sb.toString());
            // The parent's removeEntries runs only after the statement, with the same keys used to
            // build it.
            this.removeEntries(list2);
        }
    }

    @Override
    public String getTableName() {
        return AppContextHolder.getInstance().getDbConfig().getEventTable();
    }

    /**
     * The statement and removeEntries use the same list, and the deleted count is reported to
     * StatsReporter. queryEvents passes invalidIds here and clears it afterwards, so this method
     * must not keep the list.
     */
    public void deleteByIds(final List<String> list) {
        // Leftover calls; their results are not used.
        this.getTableName();
        ReflectHelper.decodeString("");
        list.size();
        final StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
        sb.append(this.getTableName());
        sb.append(ReflectHelper.decodeString(""));
        sb.append(buildBatchedIn(ReflectHelper.decodeString(""), list, 1000, true));
        EventDatabase.execSql(this.getContext(), sb.toString());
        StatsReporter.record(TypeConstants.getDeleteType(), list.size());

        this.removeEntries(list);
    }


    /**
     * The limit comes from the quota for i, clamped to the range 1..100. For example, a quota of 0
     * gives 1, 40 stays 40, and 250 gives 100. The limit is combined with s into the string passed
     * as the query's last argument.
     */
    public List<CacheEntry> queryEvents(final int i, final String s) {
        long limit = QuotaCalculator.getQuota(i, this.getContext());
        if (limit > 0L) {
            if (limit > 100L) {
                limit = 100L;
            }
        }
        else {
            limit = 1L;
        }
        final String appendString = TextBuilders.appendLong("", TextBuilders.newBuilder(s), limit);
        final ArrayList<CacheEntry> list = new ArrayList<CacheEntry>();
        // Clearing here drops ids left over from an earlier call that threw before its cleanup
        // ran.
        this.invalidIds.clear();
        final Cursor query = EventDatabase.query(this.getContext(), this.getTableName(),
            new String[]{ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString("")}, null, null, null, null, appendString);
        if (query != null) {
            try {
                while (query.moveToNext()) {
                    try {
                        final String string = query.getString(query.getColumnIndex(ReflectHelper.decodeString("")));
                        final String stringPart = query.getString(query.getColumnIndex(ReflectHelper.decodeString("")));
                        final int encrypted = query.getInt(query.getColumnIndex(ReflectHelper.decodeString("")));
                        String content = stringPart;
                        // A flag value of 1 means the stored content must be decrypted through the
                        // app's crypto before use; any other value uses the text as stored.
                        if (encrypted == 1) {
                            content = AppContextHolder.getInstance().getCrypto().decrypt(stringPart);
                        }
                        // Rows that are empty after optional decryption are not returned; their
                        // ids are queued for deletion.
                        if (TextUtils.isEmpty(content)) {
                            this.invalidIds.add(string);
                            continue;
                        }
                        // The check runs before adding, so at most 101 entries are returned even
                        // if the cursor has more rows.
                        if (list.size() > 100) {
                            break;
                        }
                        final CacheEntryImpl cacheEntry = new CacheEntryImpl(string, new JSONObject(content));
                        cacheEntry.setStatus(this.getBatchType());
                        cacheEntry.setType(this.scheduleFlush());
                        list.add(cacheEntry);
                    }
                    catch (Throwable t) {}
                }
            }
            finally {
                // Invalid rows are deleted only after the cursor is closed, and any exception from
                // close or delete is swallowed.
                try {
                    query.close();
                    if (!this.invalidIds.isEmpty()) {
                        this.deleteByIds(this.invalidIds);
                        this.invalidIds.clear();
                    }
                }
                catch (Exception ex) {}
            }
        }
        return list;
    }

    public void recordTiming(final int i, final long n) {
        this.logTiming(i, n);
    }

    public List<CacheEntry> queryByType(final String s) {
        if (this.limitConfig == null) {
            return new ArrayList<CacheEntry>();
        }
        // The pool config's max size is used as the quota input to queryEvents.
        return this.queryEvents(this.limitConfig.getMaxSize(), s);
    }

    /**
     * Stamped onto every entry built in queryEvents as its status; scheduleFlush's value is
     * stamped as its type.
     */
    public byte getBatchType() {
        return 2;
    }

    public byte scheduleFlush() {
        return 1;
    }

    public boolean isOverLimit(final int n) {
        // True once the stored row count reaches the config's minimum size. Because getRowCount
        // returns 0 on failure, a failed count reads as under the limit whenever the minimum is
        // positive.
        return this.limitConfig != null && this.getRowCount() >= this.limitConfig.getMinSize();
    }

    /**
     * Splits the list into chunks of at most min(maxBatch, 1000) items and writes one clause per
     * chunk, putting a separator between chunks. For example, 2500 ids with maxBatch 1000 give
     * chunks 0–1000, 1000–2000 and 2000–2500.
     */
    private static String buildBatchedIn(final String str, final List<?> list, final int maxBatch, final boolean flag) {
        final String decodeString = ReflectHelper.decodeString(flag ? "" : "");
        final String decodeString2 = ReflectHelper.decodeString(flag ? "" : "");
        final int min = Math.min(maxBatch, 1000);
        final int size = list.size();
        int n;
        // The chunk count is the ceiling of size divided by the chunk size. An empty list gives
        // zero chunks.
        if (size % min == 0) {
            n = size / min;
        }
        else {
            n = size / min + 1;
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; ++i) {
            final int n2 = i * min;
            final int min2 = Math.min(min + n2, size);
            String join;
            if ((join = TextUtils.join(ReflectHelper.decodeString(""), list.subList(n2, min2))) == null) {
                join = "";
            }
            if (i != 0) {
                sb.append(decodeString2);
            }
            sb.append(str).append(decodeString).append(ReflectHelper.decodeString("")).append(join).append(ReflectHelper.decodeString(""));
        }
        // With zero chunks the built text is empty, so the fallback of str plus its suffix is
        // returned instead.
        return firstNonEmpty(sb.toString(),
                KeyBuilder.appendDecoded("", new StringBuilder().append(str).append(decodeString)));
    }

    private void logTiming(final int n, final long n2) {
        // The elapsed time is measured in milliseconds from n2 and passed with n as the
        // statement's two arguments, in that order.
        final long n3 = System.currentTimeMillis() - n2;
        EventDatabase.execWithArgs(getContext(), getTableName(), ReflectHelper.decodeString(""), new String[]{String.valueOf(n3), String.valueOf(n)});
    }

    private static String firstNonEmpty(final String s, final String s2) {
        String s3;
        // Null and empty both count as empty here.
        if (!TextUtils.isEmpty(s)) {
            s3 = s;
        }
        else {
            s3 = s2;
        }
        return s3;
    }

    public static String sanitize(final String s) {
        return LogUtils.appendTwo(new StringBuilder(ReflectHelper.decodeString("")), s, "");
    }
}
