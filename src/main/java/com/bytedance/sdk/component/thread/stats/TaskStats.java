/*
 * Accumulates counts, totals and maxima of duration and wait time from TaskRecord entries for one
 * named task, and formats them as text. record updates every field under the object's lock, while
 * the getters read them without it.
 */
package com.bytedance.sdk.component.thread.stats;

import app.text.CommonUtils;

import android.text.TextUtils;

import com.bytedance.sdk.component.thread.monitor.TaskRecord;

import format.BuilderUtils;
import strings.StringDecoder;

public class TaskStats {
    private long totalDuration;
    private long totalWait;
    private String name;

    private int count = 0;

    private long maxDuration;

    public long getMaxDuration() {
        return maxDuration;
    }

    public String getName() {
        return name;
    }

    private long maxWait;

    public void record(TaskRecord record) {
        synchronized (this) {
            // A record's name is taken only while the stored name is still empty, so later records
            // keep the first non-empty name.
            if (TextUtils.isEmpty(name)) {
                name = record.getName();
            }
            totalDuration += record.getDuration();
            totalWait += record.getWait();
            // For records with durations 30 and 50, totalDuration becomes 80, maxDuration becomes
            // 50 and count becomes 2.
            maxDuration = Math.max(maxDuration, record.getDuration());
            maxWait = Math.max(maxWait, record.getWait());
            count++;
        }
        StringDecoder.decodeString("");
        record.getDuration();
        StringDecoder.decodeString("");
        record.getWait();
        this.toString();
    }

    public TaskStats() {
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public long getTotalWait() {
        return totalWait;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        // name is null until the first record, and StringBuilder(String) throws
        // NullPointerException on null.
        StringBuilder builder = new StringBuilder(name);
        builder.append(StringDecoder.decodeString(""));
        CommonUtils.appendIntWithText(builder, count, "");
        BuilderUtils.appendLong(builder, maxDuration, "");
        BuilderUtils.appendLong(builder, maxWait, "");
        BuilderUtils.appendLong(builder, totalWait, "");
        return builder.append(totalDuration).toString();
    }

    public long getMaxWait() {
        return maxWait;
    }
}
