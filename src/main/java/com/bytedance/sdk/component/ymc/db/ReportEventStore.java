/*
 * EventStore bound to the report table: loadEntries, queryCount, isOverLimit and the key-based
 * statements all target ServiceInfo2.getReportTable, or null without service info. Loaded entries
 * get status byte 1 instead of 2.
 */
package com.bytedance.sdk.component.ymc.db;

import stringappend.BuilderUtils;
import app.strings.ReflectHelper;

import android.content.Context;

import com.bytedance.sdk.component.eventlog.core.AppContextHolder;
import com.bytedance.sdk.component.ymc.cfe.jiP.config.PoolConfig;
import com.bytedance.sdk.component.eventlog.core.storage.ServiceInfo2;

public class ReportEventStore extends EventStore {

    public ReportEventStore(Context context, PoolConfig config) {
        super(context, config);
    }

    /**
     * Same construction as EventStore.escapeValue: a builder seeded with a decoded string is
     * passed to BuilderUtils.appendTwo with the input.
     */
    public static String escapeValue2(String input) {
        StringBuilder builder = new StringBuilder(ReflectHelper.decodeString(""));
        return BuilderUtils.appendTwo(builder, input, "");
    }

    @Override
    public byte getType() {
        return 1;
    }

    @Override
    public byte getMode() {
        // Mode 0, the same as EventStore, so the retry-count column is never selected or read for
        // report rows.
        return 0;
    }

    @Override
    public String getTableName() {
        AppContextHolder holder = AppContextHolder.getInstance();
        ServiceInfo2 serviceInfo = holder.getServiceInfo();
        String tableName = null;
        boolean present = serviceInfo != null;
        if (present) {
            tableName = serviceInfo.getReportTable();
        }

        return tableName;
    }

}
