/*
 * Holds one inspection result: two strings, an enabled flag, a timestamp, a tracked flag and an
 * optional extra, all fixed at construction. InspectManager files it by package name or placement
 * depending on task type. It also sleeps after records marked enabled and reports only the tracked
 * ones.
 */
package com.anythink.core.common.cache;

import app.text.MiscUtils;

import log.AnalyticsApi;
import app.logging.LogUtils;

import app.strings.ReflectHelper;

public final class InspectRecord {
    private String packageName;
    private String placement;

    private boolean enabled;
    private String extra;
    private boolean tracked;
    private long timestamp;

    /**
     * Leaves extra null.
     */
    public InspectRecord(String pkg, String placement, boolean enabled, long timestamp, boolean tracked) {
        this(pkg, placement, enabled, timestamp, tracked, null);
    }

    public InspectRecord(String pkg, String placement, boolean enabled, long timestamp, boolean tracked, String extra) {
        this.packageName = pkg;
        this.placement = placement;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.tracked = tracked;
        this.extra = extra;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean isTracked() {
        return this.tracked;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getPlacement() {
        return this.placement;
    }

    @Override
    public final String toString() {
        // Renders every field, quoting the strings and closing with the placement followed by a
        // closing brace.
        StringBuilder builder = new StringBuilder(ReflectHelper.decodeString(""));
        AnalyticsApi.appendChunk(builder, this.packageName, '\'', "");
        LogUtils.appendLong(builder, this.timestamp, "");
        LogUtils.appendBoolean(builder, this.tracked, "");
        AnalyticsApi.appendChunk(builder, this.extra, '\'', "");
        LogUtils.appendBoolean(builder, this.enabled, "");
        return MiscUtils.appendChars(builder, this.placement, '\'', '}');
    }
}
