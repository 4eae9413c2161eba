/*
 * Holds success, failure, cost and error tallies for one request type and serializes them in two
 * JSON shapes. toJsonWithCodes adds the average cost and the per-code error counts, and toJson
 * adds the error count.
 */
package com.bytedance.sdk.openadsdk.device;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class StatsSnapshot {
    public AtomicInteger successCount = new AtomicInteger(0);
    public AtomicInteger failCount = new AtomicInteger(0);
    public AtomicLong totalCost = new AtomicLong(0);
    public AtomicInteger errorCount = new AtomicInteger(0);
    /**
     * Maps an error code to the number of times it occurred; keys are written as strings in the
     * JSON.
     */
    public Map<Integer, Integer> errorCodes = new HashMap<>();
    /**
     * Flag for marking the snapshot as reported; nothing in this class reads it.
     */
    public AtomicBoolean reported = new AtomicBoolean(false);
    public int type;

    public StatsSnapshot(int type) {
        this.type = type;
    }

    public JSONObject toJsonWithCodes() {
        try {
            JSONObject json = new JSONObject();
            json.put(ReflectHelper.decodeString(""), successCount.get());
            json.put(ReflectHelper.decodeString(""), failCount.get());
            json.put(ReflectHelper.decodeString(""), type);
            // The average uses integer division, and it is 0 when there are no successes, which
            // avoids dividing by zero. For example, a total of 1000 over 3 successes gives 333.
            json.put(ReflectHelper.decodeString(""), successCount.get() > 0 ? totalCost.get() / successCount.get() : 0);
            JSONObject codes = new JSONObject();
            if (errorCodes.size() > 0) {
                for (Map.Entry<Integer, Integer> entry : errorCodes.entrySet()) {
                    codes.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
            json.put(ReflectHelper.decodeString(""), codes);
            return json;
        } catch (Exception e) {
            // Returns null on failure, so callers must check before using the result.
            return null;
        }
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(ReflectHelper.decodeString(""), successCount.get());
            json.put(ReflectHelper.decodeString(""), failCount.get());
            json.put(ReflectHelper.decodeString(""), type);
            json.put(ReflectHelper.decodeString(""), errorCount.get());
            return json;
        } catch (Exception e) {
            return null;
        }
    }
}
