/*
 * Reads, counts and removes rows of an event table through EventDatabase, and inherits
 * EventQueue's buffered writes to the same table. loadEntries limits a per-priority quota to
 * 1..100, can restrict rows with a max-age cutoff, decrypts flagged content, and turns each row
 * into a CacheEntryImpl tagged with getMode and getType. Rows whose content is empty are passed to
 * deleteByIds once the scan ends. deleteByIds and saveEntries both run an SQL statement built from
 * the table name and a batched key clause, then call removeEntries so the in-memory buffer drops
 * the same keys. Subclasses change the table and the two tag bytes.
 */
package com.bytedance.sdk.component.ymc.db;

import stringappend.BuilderUtils;
import app.log.TextBuilders;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.core.AppContextHolder;
import com.bytedance.sdk.component.eventlog.core.CacheConfig;
import com.bytedance.sdk.component.eventlog.core.model.CacheEntry;
import com.bytedance.sdk.component.ymc.cfe.jiP.config.PoolConfig;
import com.bytedance.sdk.component.eventlog.core.model.entry.CacheEntryImpl;
import com.bytedance.sdk.component.eventlog.core.policy.QuotaCalculator;
import com.bytedance.sdk.component.eventlog.core.policy.types.TypeConstants;
import com.bytedance.sdk.component.eventlog.core.storage.ServiceInfo2;
import com.bytedance.sdk.component.eventlog.core.storage.db.EventDatabase;
import com.bytedance.sdk.component.ymc.cache.CacheUtils;
import com.bytedance.sdk.component.ymc.cache.StatsReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class EventStore extends EventQueue {

    /**
     * Keys of rows found with empty content during loadEntries; cleared at the start of each load
     * and again after deleteByIds succeeds.
     */
    public List<String> staleIds = new ArrayList<>();
    private PoolConfig config;
    private final Context appContext;

    public EventStore(Context context, PoolConfig c) {
        super(context);
        this.appContext = context;
        config = c;
        // A null config is replaced with PoolConfig.createDefault(), so every later config read
        // has a value.
        if (c == null) {
            config = PoolConfig.createDefault();
        }
    }

    /**
     * Returns value unless TextUtils.isEmpty treats it as empty, in which case fallback is
     * returned.
     */
    private static String firstNonEmpty(String value, String fallback) {
        boolean empty = TextUtils.isEmpty(value);
        if (!empty) {
            return value;
        }
        return fallback;
    }

    // Builds one clause per batch of at most 1000 ids.
    private static String joinInBatches(String columnName, List<?> ids, int batchSize, boolean addQuotes) {
        String columnSuffix = ReflectHelper.decodeString(addQuotes ? "" : "");
        String batchSeparator = ReflectHelper.decodeString(addQuotes ? "" : "");
        int actualBatchSize = Math.min(batchSize, 1000);
        int idCount = ids.size();
        // Ceiling division: 2500 ids with batchSize 1000 give 3 batches of 1000, 1000 and 500,
        // while zero ids give zero batches and the fallback below.
        int batchCount = idCount % actualBatchSize == 0 ? idCount / actualBatchSize : idCount / actualBatchSize + 1;
        StringBuilder builder = new StringBuilder();

        for (int batchIndex = 0; batchIndex < batchCount; ++batchIndex) {
            int startIndex = batchIndex * actualBatchSize;
            int endIndex = Math.min(startIndex + actualBatchSize, idCount);
            // endIndex clamps the last batch to the list end, and subList is a view over ids
            // rather than a copy.
            List<?> batchIds = ids.subList(startIndex, endIndex);
            String joinedIds = TextUtils.join(ReflectHelper.decodeString(""), batchIds);
            String resolvedIds = firstNonEmpty(joinedIds, "");
            // The separator goes only between batches, never before the first clause.
            if (batchIndex != 0) {
                builder.append(batchSeparator);
            }

            builder.append(columnName);
            builder.append(columnSuffix);
            builder.append(ReflectHelper.decodeString(""));
            builder.append(resolvedIds);
            builder.append(ReflectHelper.decodeString(""));
        }

        String result = builder.toString();
        // With no ids the builder stays empty, so the result falls back to the column name and
        // suffix joined with a decoded string.
        return firstNonEmpty(result, TextBuilders.appendDecoded("", new StringBuilder().append(columnName).append(columnSuffix)));
    }

    /**
     * Builds the result by passing a builder seeded with a decoded string, the value and a second
     * string to BuilderUtils.appendTwo.
     */
    public static String escapeValue(String value) {
        StringBuilder builder = new StringBuilder(ReflectHelper.decodeString(""));
        return BuilderUtils.appendTwo(builder, value, "");
    }

    private void reportElapsed(int count, long startTime) {
        // Returns only when both values are non-positive; if either one is positive the report
        // runs, so startTime 0 with count 5 reports the whole current epoch time as elapsed.
        if (startTime <= 0L && count <= 0) {
            return;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        String sql = ReflectHelper.decodeString("");
        String durationValue = String.valueOf(elapsedTime);
        String countValue = String.valueOf(count);
        // The elapsed time and the count are bound as the two arguments of the statement run on
        // this table.
        String[] args = new String[]{durationValue, countValue};
        EventDatabase.execute(getContext(), getTableName(), sql, args);
        getTableName();
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
    }

    /**
     * Reads the first column of the first row as the count; an empty cursor makes getInt throw,
     * and the catch turns that into 0. The cursor is closed in finally, and errors from closing
     * are ignored.
     */
    public int queryCount() {
        Cursor cursor = null;
        int countResult = 0;

        try {
            String countExpr = ReflectHelper.decodeString("");
            String[] columns = new String[]{countExpr};
            cursor = EventDatabase.query(getContext(), getTableName(), columns, null, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                countResult = cursor.getInt(0);
            }
        } catch (Exception e) {
            // A failed query leaves the count at zero.
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception exception) {
                }
            }
        }

        return countResult;
    }

    /**
     * Clamps the quota returned by QuotaCalculator: 250 becomes 100, 40 stays 40, and 0 or any
     * negative value becomes 1.
     */
    public List<CacheEntry> loadEntries(int priority, String whereClause) {
        long quotaLimit = QuotaCalculator.calculate(priority, getContext());
        getTableName();
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        if (quotaLimit > 0L) {
            if (quotaLimit > 100L) {
                quotaLimit = 100L;
            }
        } else {
            quotaLimit = 1L;
        }

        // The clamped quota is appended to whereClause through CommonUtils.appendLong, and the
        // result is passed as the last argument of both queries.
        String selection = CommonUtils.appendLong("", CommonUtils.newBuilder(whereClause), quotaLimit);
        List<CacheEntry> entries = new ArrayList<>();
        // Cleared here so that only keys found in this scan are passed to deleteByIds.
        staleIds.clear();
        String[] whereArgs = null;
        String whereSql = null;
        long maxAge = AppContextHolder.getInstance().getMaxAgeMillis();
        // With a positive max age the rows are filtered by one bound cutoff argument, now minus
        // maxAge; for example, 86400000 at time T gives T-86400000. Otherwise the selection and
        // its arguments stay null and no age filter applies.
        if (maxAge > 0L) {
            long currentTime = System.currentTimeMillis();
            whereSql = ReflectHelper.decodeString("");
            long cutoffTime = currentTime - maxAge;
            String cutoffValue = String.valueOf(cutoffTime);
            String[] timeArgs = new String[]{cutoffValue};
            whereArgs = timeArgs;
        }

        Cursor cursor = null;
        // The four-column projection, which adds a retry column, is used only when retry counting
        // is enabled and getMode() is 3; EventStore and ReportEventStore return 0, so they always
        // use the three-column form.
        boolean withRetryCount = CacheUtils.isRetryCountEnabled();
        if (withRetryCount) {
            withRetryCount = getMode() == 3;
        }

        if (withRetryCount) {
            String idExpr = ReflectHelper.decodeString("");
            String keyExpr = ReflectHelper.decodeString("");
            String projC = ReflectHelper.decodeString("");
            String expD = ReflectHelper.decodeString("");
            String[] projection = new String[]{idExpr, keyExpr, projC, expD};
            cursor = EventDatabase.query(getContext(), getTableName(), projection, whereSql, whereArgs, null, null, selection);
        } else {
            String keyExpr = ReflectHelper.decodeString("");
            String projC = ReflectHelper.decodeString("");
            String expD = ReflectHelper.decodeString("");
            String[] projection = new String[]{keyExpr, projC, expD};
            cursor = EventDatabase.query(getContext(), getTableName(), projection, whereSql, whereArgs, null, null, selection);
        }

        if (cursor != null) {
            try {
                CacheConfig cacheConfig = AppContextHolder.getInstance().getCacheConfig();

                while (cursor.moveToNext()) {
                    try {
                        int keyIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
                        String key = cursor.getString(keyIndex);
                        int contentIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
                        String content = cursor.getString(contentIndex);
                        int typeIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
                        int encryptFlag = cursor.getInt(typeIndex);
                        // Uses the same condition as the projection choice, so the retry column is
                        // read only when the query selected it.
                        boolean includeRetryCount = CacheUtils.isRetryCountEnabled();
                        if (includeRetryCount) {
                            includeRetryCount = getMode() == 3;
                        }

                        int retryCount = 0;
                        if (includeRetryCount) {
                            int retryIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
                            retryCount = cursor.getInt(retryIndex);
                        }

                        // When the flag column is 1, the stored content goes through
                        // CacheConfig.decrypt before the empty check and the parsing.
                        if (encryptFlag == 1) {
                            content = cacheConfig.decrypt(content);
                        }

                        // Rows without content are deleted once the scan is done.
                        boolean empty = TextUtils.isEmpty(content);
                        if (empty) {
                            staleIds.add(key);
                            continue;
                        }

                        int entrySize = entries.size();
                        // The check runs before each add, so the scan stops after 101 entries, and
                        // rows after that point are never seen, even ones with empty content.
                        if (entrySize > 100) {
                            break;
                        }

                        // Malformed JSON throws here; the per-row catch skips that row and the
                        // scan goes on, and the row is not added to staleIds.
                        JSONObject jsonObject = new JSONObject(content);
                        CacheEntryImpl cacheEntry = new CacheEntryImpl(key, jsonObject);
                        byte mode = getMode();
                        cacheEntry.setType(mode);
                        byte statusType = getType();
                        cacheEntry.setStatus(statusType);
                        boolean retrySupported = CacheUtils.isRetryCountEnabled();
                        if (retrySupported) {
                            retrySupported = getMode() == 3;
                        }

                        if (retrySupported) {
                            cacheEntry.setRetryCount(retryCount);
                        }

                        CacheUtils.applyCallback(jsonObject, cacheEntry);
                        entries.add(cacheEntry);
                    } catch (Throwable throwable) {
                        String msg = throwable.getMessage();
                    }
                }
            } finally {
                // Runs even if the loop throws. If close or deleteByIds throws, the error is
                // swallowed and staleIds keeps its keys until the next load clears them.
                try {
                    cursor.close();
                    boolean hasStaleIds = !staleIds.isEmpty();
                    if (hasStaleIds) {
                        deleteByIds(staleIds);
                        staleIds.clear();
                    }
                } catch (Exception e) {
                }
            }
        }

        getTableName();
        ReflectHelper.decodeString("");
        int collected = entries.size();
        return entries;
    }

    public List<CacheEntry> loadEntries(String whereClause) {
        boolean configMissing = config == null;
        if (configMissing) {
            return new ArrayList<>();
        }
        // The config's maximum size is passed to the other loadEntries as the priority given to
        // QuotaCalculator.
        int maxSize = config.getMaxSize();
        List<CacheEntry> result = loadEntries(maxSize, whereClause);
        return result;
    }

    public void reportStats(int count, long startTime) {
        reportElapsed(count, startTime);
    }

    /**
     * ids must not be null, because ids.size() dereferences it. Builds the statement from decoded
     * text, the table name and the quoted batched key clause, runs it through execSql, reports
     * ids.size() under the database-delete type, and then calls removeEntries so buffered entries
     * with these keys are never persisted.
     */
    public void deleteByIds(List<String> ids) {
        getTableName();
        ReflectHelper.decodeString("");
        ids.size();
        String tableName = getTableName();
        StringBuilder sqlBuilder = new StringBuilder(ReflectHelper.decodeString(""));
        sqlBuilder.append(tableName);
        String whereText = ReflectHelper.decodeString("");
        sqlBuilder.append(whereText);
        String inSql = joinInBatches(ReflectHelper.decodeString(""), ids, 1000, true);
        sqlBuilder.append(inSql);
        String deleteSql = sqlBuilder.toString();
        EventDatabase.execSql(getContext(), deleteSql);
        int countValue = ids.size();
        StatsReporter.reportCount(TypeConstants.getDbDeleteType(), countValue);
        removeEntries(ids);
    }

    /**
     * With eager flush enabled and level 1 or 2, any stored row counts as over the limit;
     * otherwise the count must reach minSize. With minSize 10, 9 rows give false and 10 give true,
     * and with eager flush at level 1 a single row gives true.
     */
    public boolean isOverLimit(int level) {
        boolean configNull = config == null;
        if (configNull) {
            return false;
        }
        int pendingCount = queryCount();
        int minSize = config.getMinSize();
        getTableName();
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        boolean eagerFlush = CacheUtils.isEagerFlushEnabled();
        if (eagerFlush && (level == 1 || level == 2)) {
            return pendingCount > 0;
        }

        return pendingCount >= minSize;
    }

    /**
     * Stamped onto each loaded entry through setStatus; ReportEventStore returns 1 instead.
     */
    public byte getType() {
        return 2;
    }

    /**
     * Stamped onto each loaded entry through setType; a value of 3 also turns on the retry-count
     * column when CacheUtils enables it.
     */
    public byte getMode() {
        return 0;
    }

    @Override
    public String getTableName() {
        // Returns null when no ServiceInfo2 is registered, and that null is passed on to every
        // query and statement on this store.
        AppContextHolder holder = AppContextHolder.getInstance();
        ServiceInfo2 serviceInfo = holder.getServiceInfo();
        String tableName = null;
        boolean present = serviceInfo != null;
        if (present) {
            tableName = serviceInfo.getTableName();
        }

        return tableName;
    }

    public void saveEntries(List<CacheEntry> entries) {
        // Does nothing for a null or empty list. For each entry it records the key and calls
        // CacheUtils.handleResult, then runs the same batched statement as deleteByIds, without
        // reporting a count, and removes the keys from the buffer.
        boolean empty = entries == null;
        if (!empty) {
            int size = entries.size();
            if (size != 0) {
                LinkedList<String> idList = new LinkedList<>();
                Iterator<CacheEntry> iterator = entries.iterator();

                while (iterator.hasNext()) {
                    CacheEntry entry = iterator.next();
                    String key = entry.getKey();
                    idList.add(key);
                    CacheUtils.handleResult(entry);
                }

                getTableName();
                ReflectHelper.decodeString("");
                idList.size();
                String tableName = getTableName();
                StringBuilder sqlBuilder = new StringBuilder(ReflectHelper.decodeString(""));
                sqlBuilder.append(tableName);
                String whereText = ReflectHelper.decodeString("");
                sqlBuilder.append(whereText);
                String inSql = joinInBatches(ReflectHelper.decodeString(""), idList, 1000, true);
                sqlBuilder.append(inSql);
                String deleteSql = sqlBuilder.toString();
                EventDatabase.execSql(getContext(), deleteSql);
                removeEntries(idList);
            }
        }
    }

}
