/*
 * Pairs a key with a timestamp, sorts by that timestamp, and reports when a given time has passed
 * it. parseTime turns a three-part time string into milliseconds. As with the Builder, kind and
 * hasTrigger stay at DEFAULT and false.
 */
package com.bytedance.sdk.openadsdk.core.timing;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class TimeEntry extends AdElementCollector implements Comparable {

    /**
     * Public and mutable, so ordering and isReached follow any later assignment.
     */
    public long timestamp;

    public TimeEntry(long timestamp, String key, Kind kind, Boolean hasTrigger) {
        super(key, kind, hasTrigger);
        this.timestamp = timestamp;
    }

    public int compareWith(TimeEntry entry) {
        if (entry == null) return 1;
        if (this.timestamp > entry.timestamp) return 1;
        if (this.timestamp < entry.timestamp) return -1;
        return 0;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject time = new JSONObject();
        time.put(ReflectHelper.decodeString(""), getKey());
        time.put(ReflectHelper.decodeString(""), timestamp);
        return time;
    }

    /**
     * True once the given time is at or past this timestamp and the entry has not been triggered.
     */
    public boolean isReached(long timestamp) {
        return this.timestamp <= timestamp && !isTriggered();
    }

    /**
     * Reads hours, minutes and fractional seconds split by a decoded regex separator. Example:
     * pieces 1, 2 and 3.5 give 3600000 + 120000 + 3500 = 3723500. An empty string, a piece count
     * other than three, or a parse failure returns Integer.MIN_VALUE.
     */
    public static int parseTime(String string) {
        if (TextUtils.isEmpty(string)) return Integer.MIN_VALUE;
        String[] pieces = string.split(ReflectHelper.decodeString(""));
        if (pieces.length != 3) return Integer.MIN_VALUE;

        try {
            int hour = Integer.parseInt(pieces[0]);
            int minute = Integer.parseInt(pieces[1]);
            float second = Float.parseFloat(pieces[2]);
            int miliseconds = hour * 60 * 60 * 1000 + minute * 60 * 1000;
            // The compound assignment narrows to int, so fractional milliseconds are truncated.
            miliseconds += (second * 1000);
            return miliseconds;
        } catch (Throwable e) {
            return Integer.MIN_VALUE;
        }
    }

    @Override
    public int compareTo(Object o) {
        return compareWith((TimeEntry) o);
    }

    public static class Builder {
        private final String key;
        private final long timestamp;
        private Kind kind = Kind.DEFAULT;
        private boolean hasTrigger = false;

        public Builder(String key, long timestamp) {
            this.key = key;
            this.timestamp = timestamp;
        }

        public TimeEntry build() {
            return new TimeEntry(timestamp, key, kind, hasTrigger);
        }
    }
}
