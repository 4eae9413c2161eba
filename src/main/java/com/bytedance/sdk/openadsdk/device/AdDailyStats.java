/*
 * Keeps process-wide ad event counters in static atomic integers, stores them as a JSON string in
 * a multi-process preference store, and reports them about once a day. loadStats checks the stored
 * period start. After 24 hours it uploads the stored text and clears it, starting a new period.
 * Otherwise it adds the stored counts to the in-memory counters, unless the stored version number
 * falls in a discarded range. saveStats writes toJson back, and toJson stamps version 6207, which
 * passes that check on the next load. Every method swallows all throwables, so a failure silently
 * leaves counters and storage as they were.
 */
package com.bytedance.sdk.openadsdk.device;

import com.bytedance.sdk.openadsdk.multipro.prefs.MultiProcessSp;
import com.bytedance.sdk.openadsdk.report.LogStatsManager;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class AdDailyStats {
    /**
     * The counters are shared by all threads of the process, and loadStats adds stored values to
     * them rather than replacing them.
     */
    public static AtomicInteger loadCount = new AtomicInteger(0);
    public static AtomicInteger showCount = new AtomicInteger(0);
    public static AtomicInteger clickCount = new AtomicInteger(0);
    public static AtomicInteger closeCount = new AtomicInteger(0);
    public static AtomicInteger skipCount = new AtomicInteger(0);
    public static AtomicInteger renderErrorCount = new AtomicInteger(0);
    public static AtomicInteger renderCount = new AtomicInteger(0);
    public static AtomicInteger cacheCount = new AtomicInteger(0);
    public static AtomicInteger deviceMissCount = new AtomicInteger(0);

    public static void loadStats() {
        try {
            // A stored value of 0 (the default) means no period start has been recorded; values
            // are epoch milliseconds.
            long longFromProvider = MultiProcessSp.getLongFromProvider(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), 0L);
            // Once a full day has passed, upload the saved counters and start a new period
            if (longFromProvider > 0 && System.currentTimeMillis() - longFromProvider >= 86400000) {
                uploadAndClear();
                // Returns without merging, so counters are not loaded from the store that was just
                // cleared. For example, a stamp of 1,000,000 with a current time of 87,400,000
                // gives a difference of 86,400,000, which takes this branch.
                MultiProcessSp.putLong(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), Long.valueOf(System.currentTimeMillis()));
                return;
            }
            // A missing stamp, or one in the future after a clock change, restarts the period at
            // the current time.
            if (longFromProvider <= 0 || longFromProvider > System.currentTimeMillis()) {
                MultiProcessSp.putLong(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), Long.valueOf(System.currentTimeMillis()));
            }
            // If the stored text is not valid JSON, the constructor throws and the catch leaves
            // the counters untouched.
            JSONObject json = new JSONObject(MultiProcessSp.getStringWithFallback(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ""));
            int optInt = json.optInt(ReflectHelper.decodeString(""), 0);
            // A missing version reads as 0 and is discarded, as is anything below 5702 or from
            // 5800 to 5801. For example, 5801 clears the store, while 5750 and 6207 are merged.
            if (optInt < 5702 || (optInt >= 5800 && optInt < 5802)) {
                MultiProcessSp.clear(ReflectHelper.decodeString(""));
                return;
            }
            // optInt yields 0 for absent keys, so a counter missing from the stored JSON adds
            // nothing.
            loadCount.addAndGet(json.optInt(ReflectHelper.decodeString("")));
            showCount.addAndGet(json.optInt(ReflectHelper.decodeString("")));
            clickCount.addAndGet(json.optInt(ReflectHelper.decodeString("")));
            closeCount.addAndGet(json.optInt(ReflectHelper.decodeString("")));
            skipCount.addAndGet(json.optInt(ReflectHelper.decodeString("")));
            renderErrorCount.addAndGet(json.optInt(ReflectHelper.decodeString("")));
            renderCount.addAndGet(json.optInt(ReflectHelper.decodeString("")));
            cacheCount.addAndGet(json.optInt(ReflectHelper.decodeString("")));
            deviceMissCount.addAndGet(json.optInt(ReflectHelper.decodeString("")));
        } catch (Throwable unused) {
        }
    }

    public static void saveStats() {
        try {
            // Overwrites the stored JSON with the current totals, which already include any counts
            // merged by loadStats.
            MultiProcessSp.putString(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), toJson().toString());
        } catch (Throwable unused) {
        }
    }

    public static void uploadAndClear() {
        try {
            // Uploads the stored text, not the in-memory counters, and then clears the store. The
            // static counters keep their values.
            LogStatsManager.getInstance().uploadString(ReflectHelper.decodeString(""), MultiProcessSp.getStringWithFallback(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ""));
            MultiProcessSp.clear(ReflectHelper.decodeString(""));
        } catch (Throwable unused) {
        }
    }

    public static void recordDeviceMiss() {
        try {
            // Counts only calls made while device info is not yet ready.
            if (!DeviceUtils.isDeviceInfoReady()) {
                deviceMissCount.incrementAndGet();
            }
        } catch (Throwable unused) {
        }
    }

    public static JSONObject toJson() {
        JSONObject json;
        try {
            json = new JSONObject();
            json.put(ReflectHelper.decodeString(""), loadCount.get());
            json.put(ReflectHelper.decodeString(""), showCount.get());
            json.put(ReflectHelper.decodeString(""), clickCount.get());
            json.put(ReflectHelper.decodeString(""), deviceMissCount.get());
            json.put(ReflectHelper.decodeString(""), closeCount.get());
            json.put(ReflectHelper.decodeString(""), skipCount.get());
            json.put(ReflectHelper.decodeString(""), renderErrorCount.get());
            json.put(ReflectHelper.decodeString(""), renderCount.get());
            json.put(ReflectHelper.decodeString(""), cacheCount.get());
            // Version stamp that loadStats reads back to decide whether to keep stored counts.
            json.put(ReflectHelper.decodeString(""), 6207);
        } catch (Throwable unused) {
            // Any failure while building the object yields an empty JSON object instead of a
            // partial one.
            json = new JSONObject();
        }
        return json;
    }

    public static void reportError(int errorCode, String message) {
        try {
            JSONObject json = new JSONObject();
            // Sends a one-off JSON record at once; it does not touch the daily counters.
            json.put(ReflectHelper.decodeString(""), errorCode);
            json.put(ReflectHelper.decodeString(""), message);
            LogStatsManager.getInstance().uploadJson(ReflectHelper.decodeString(""), json);
        } catch (Throwable unused) {
        }
    }
}
