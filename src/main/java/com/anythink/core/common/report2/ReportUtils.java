/*
 * Filters load timing data and reports it to EventReporter.reportLoadTiming. reportData acts only
 * when code is 2, err equals reportCode and config is non-null. It then reads four timestamps and
 * an index from the map and derives a call-to-load duration.
 */
package com.anythink.core.common.report2;

import java.util.Map;

import app.strings.ReflectHelper;

public final class ReportUtils {

    /**
     * Only this err value lets reportData send anything.
     */
    public static final int reportCode = 10001;

    /**
     * 上报加载耗时数据，仅在 code 为 2 且 err 为 reportCode 时上报
     */
    private static void reportData(int code, int err, Map<String, Object> config) {
        if (code != 2) return;
        if (err != reportCode) return;
        if (config == null) return;
        try {
            long startTime = com.anythink.core.common.util.JsonUtils.getLong(config, ReflectHelper.decodeString(""));
            long loadTime = com.anythink.core.common.util.JsonUtils.getLong(config, ReflectHelper.decodeString(""));
            long startCallTime = com.anythink.core.common.util.JsonUtils.getLong(config, ReflectHelper.decodeString(""));
            long loadCallTime = com.anythink.core.common.util.JsonUtils.getLong(config, ReflectHelper.decodeString(""));
            int callIndex = com.anythink.core.common.util.JsonUtils.getInt(config, ReflectHelper.decodeString(""));

            // The duration is loadTime minus startCallTime, used only when all four times are
            // positive and startTime is after startCallTime. Otherwise it is -1. For example,
            // startCallTime 1000, startTime 1200, loadTime 1500 and loadCallTime 1100 give 500.
            // With startTime at 900 instead, the result is -1.
            long callRequestTime = (startTime > 0 && loadTime > 0
                    && startCallTime > 0 && loadCallTime > 0
                    && startTime > startCallTime)
                    ? loadTime - startCallTime : -1;

            // Three string values are read from the map. The first falls back to a decoded default
            // and the other two fall back to an empty string.
            EventReporter.reportLoadTiming(
                    com.anythink.core.common.util.JsonUtils.getString(config, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")),
                    com.anythink.core.common.util.JsonUtils.getString(config, ReflectHelper.decodeString(""), (""))
                    , com.anythink.core.common.util.JsonUtils.getString(config, ReflectHelper.decodeString(""), ("")),
                    callIndex, startTime, loadTime, startCallTime, loadCallTime, callRequestTime);
        } catch (Throwable ignored) {
        }
    }
}
