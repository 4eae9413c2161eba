/*
 * Supplies type 2 inspection tasks whose tracked flag is re-checked at most once per 24 hours.
 * Each re-check is saved to RecordDao, and the result becomes an InspectRecord that InspectManager
 * files by key.
 */
package com.anythink.core.common.cache;

import android.content.Context;

import com.anythink.core.common.database.CoreDatabaseHelper;
import com.anythink.core.common.database.RecordDao;
import com.anythink.core.common.util.JsonUtils;

import app.strings.ReflectHelper;

/**
 * 日刷新记录的定时调度
 */
public final class TimedRecord extends BaseRecord {
    /**
     * Tracked value used as-is when the timestamp is still within a day.
     */
    private boolean forced;

    public TimedRecord(final Context context, final String value, final String key, final long timestamp) {
        super(context, value, key, timestamp);
    }

    public TimedRecord(final Context context, final String value, final String key, final long timestamp, final boolean forced) {
        this(context, value, key, timestamp);
        this.forced = forced;
    }

    @Override
    public final InspectRecord buildItem() {
        boolean tracked = forced;
        boolean refreshed;
        // 86400000 ms is 24 hours; a timestamp of 0 therefore always triggers a re-check.
        if (System.currentTimeMillis() - timestamp > 86400000L) {
            ReflectHelper.decodeString("");
            String currentValue = value;
            tracked = JsonUtils.checkValue(context, currentValue);
            RecordDao.getInstance(CoreDatabaseHelper.getInstance(context)).saveRecord(key, tracked);
            refreshed = true;
        } else {
            refreshed = false;
        }

        // Value fills the record's package name field and key its placement field, so
        // InspectManager stores the result under key. The record is enabled only when it was
        // refreshed.
        InspectRecord cache = new InspectRecord(value, key, refreshed, refreshed ? System.currentTimeMillis() : timestamp, tracked);
        return cache;
    }

    @Override
    public final int getType() {
        return 2;
    }
}
