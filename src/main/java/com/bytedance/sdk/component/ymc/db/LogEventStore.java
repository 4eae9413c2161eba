/*
 * Store built on DbEventCache for the log table: it returns fixed byte codes 1 from scheduleFlush
 * and 3 from getBatchType. It takes its table name from ServiceInfo2.getLogTable, or null when no
 * service info is registered.
 */
package com.bytedance.sdk.component.ymc.db;

import stringappend.BuilderUtils;
import app.strings.ReflectHelper;

import android.content.Context;

import com.bytedance.sdk.component.eventlog.core.AppContextHolder;
import com.bytedance.sdk.component.ymc.cfe.jiP.config.PoolConfig;
import com.bytedance.sdk.component.eventlog.core.storage.ServiceInfo2;

public class LogEventStore extends DbEventCache {

    public LogEventStore(Context context, PoolConfig config) {
        super(context, config);
    }

    /**
     * Builds the result like EventStore.escapeValue, seeding a builder with a decoded string and
     * passing it to BuilderUtils.appendTwo with the input.
     */
    public static String escapeValue(String input) {
        StringBuilder builder = new StringBuilder(ReflectHelper.decodeString(""));
        return BuilderUtils.appendTwo(builder, input, "");
    }

    @Override
    public byte scheduleFlush() {
        return 1;
    }

    @Override
    public byte getBatchType() {
        return 3;
    }

    @Override
    public String getTableName() {
        AppContextHolder holder = AppContextHolder.getInstance();
        ServiceInfo2 serviceInfo = holder.getServiceInfo();
        return serviceInfo != null ? serviceInfo.getLogTable() : null;
    }

}
