/*
 * Measures one network request (bytes sent and received, elapsed time, cache hit, result code) and
 * merges it into per-adType aggregates kept as one JSON string in multi-process preferences. A
 * caller calls markStart, fills the tracker through chained setters, then calls commit, which
 * merges a StatsRecord on a background executor. flushDaily hands the stored JSON to
 * LogStatsManager about once a day and clears it. Both paths lock on the class object, so within
 * one process a merge and a flush do not interleave.
 */
package com.bytedance.sdk.openadsdk.stats;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.bytedance.sdk.component.net.core.RequestBody;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.multipro.prefs.MultiProcessPrefs;
import com.bytedance.sdk.openadsdk.stats.LogStatsManager;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.util.Iterator;

import org.json.JSONObject;

import strings.StringDecoder;

public class RequestStatsTracker {
    public static int defaultErrorCode = -10;
    private final int formatType;
    private String pageTag;
    private String adType;
    private int requestBytes;
    private int responseBytes;
    private long startTime;
    private long elapsedTime;
    private boolean cacheHit;
    private int resultCode;
    /**
     * Set only by markEnd; commit measures its own elapsedTime instead of reading this.
     */
    private long loadTime;

    public RequestStatsTracker(int formatType) {
        this.formatType = formatType;
    }

    public static int getFormatType(RequestStatsTracker tracker) {
        return tracker.formatType;
    }

    public static int getResponseBytes(RequestStatsTracker tracker) {
        return tracker.responseBytes;
    }

    public static String getAdType(RequestStatsTracker tracker) {
        return tracker.adType;
    }

    public static long getElapsedTime(RequestStatsTracker tracker) {
        return tracker.elapsedTime;
    }

    public static int getRequestBytes(RequestStatsTracker tracker) {
        return tracker.requestBytes;
    }

    // Hands the accumulated stats over once a day and starts a new period.
    public static void flushDaily() {
        // Same lock as the merge in commit, so within this process no merge can land between
        // reading and clearing the stored stats.
        synchronized (RequestStatsTracker.class) {
            long lastFlushTime = MultiProcessPrefs.getLong(StringDecoder.decodeString(""), StringDecoder.decodeString(""), 0L);

            // First run (no stored time, or zero) only records the start of the period and reports
            // nothing.
            if (lastFlushTime <= 0L) {
                MultiProcessPrefs.putLong(StringDecoder.decodeString(""), StringDecoder.decodeString(""), Long.valueOf(System.currentTimeMillis()));
                return;
            }

            // 24 * 60 * 60 * 1000 = 86,400,000 ms. This uses wall-clock time, so changing the
            // device clock shifts the period.
            if (System.currentTimeMillis() - lastFlushTime >= 24 * 60 * 60 * 1000L) {
                String s = MultiProcessPrefs.getString(StringDecoder.decodeString(""), StringDecoder.decodeString(""), ((String) null));
                // With nothing stored, the timestamp is not reset, so every later call past the
                // boundary repeats this read until data appears.
                if (!TextUtils.isEmpty(s)){
                    LogStatsManager.reportStats(s);
                    // Reporting precedes clearing and restamping; if reportStats throws, the data
                    // and old timestamp stay for the next call.
                    MultiProcessPrefs.clear(StringDecoder.decodeString(""));
                    MultiProcessPrefs.putLong(StringDecoder.decodeString(""), StringDecoder.decodeString(""), Long.valueOf(System.currentTimeMillis()));
                }
            }
        }
    }

    public static boolean isCacheHit(RequestStatsTracker tracker) {
        return tracker.cacheHit;
    }

    public static int getResultCode(RequestStatsTracker tracker) {
        return tracker.resultCode;
    }

    public RequestStatsTracker setResultCode(int code) {
        this.resultCode = code;
        return this;
    }

    /**
     * TEXT bodies count their default-charset byte length (UTF-8 on Android, so "é" is 2 bytes),
     * and BYTES bodies count their array length. A null body, empty text or any other body type
     * leaves the previous requestBytes.
     */
    public RequestStatsTracker setRequestBody(RequestBody requestBody) {
        if (requestBody != null) {
            if (requestBody.bodyType == RequestBody.BodyType.TEXT) {
                if (!TextUtils.isEmpty(requestBody.getText()))
                    this.requestBytes = requestBody.getText().getBytes().length;
            }

            if (requestBody.bodyType == RequestBody.BodyType.BYTES && requestBody.bytes != null) {
                this.requestBytes = requestBody.bytes.length;
            }
        }

        return this;
    }

    public RequestStatsTracker setAdType(String phase) {
        this.adType = phase;
        return this;
    }

    public RequestStatsTracker setCacheHit(boolean cacheHit) {
        this.cacheHit = cacheHit;
        return this;
    }

    public RequestStatsTracker setPageTag(String pageTag) {
        this.pageTag = pageTag;
        return this;
    }

    /**
     * Must run before commit; otherwise startTime is 0 and elapsedTime becomes the whole time
     * since boot.
     */
    public void markStart() {
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Null or empty strings leave the previous count in place.
     */
    public RequestStatsTracker setResponseBody(String responseBody) {
        if (!TextUtils.isEmpty(responseBody)) {
            byte[] responseBytes = responseBody.getBytes();
            if (responseBytes != null) {
                this.responseBytes = responseBytes.length;
            }
        }

        return this;
    }

    public void commit() {
        // Measured on the calling thread, not when the task runs, so executor queueing does not
        // inflate the duration.
        elapsedTime = SystemClock.elapsedRealtime() - startTime;
        ThreadUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject rootJson;
                StatsRecord stats;
                synchronized (RequestStatsTracker.class) {
                    // The stored JSON maps each adType to one serialized StatsRecord; a missing or
                    // empty string starts a fresh map.
                    String currentData = MultiProcessPrefs.getString(StringDecoder.decodeString(""), StringDecoder.decodeString(""), (String) null);
                    try {
                        rootJson = TextUtils.isEmpty(currentData) ? new JSONObject() : new JSONObject(currentData);
                        // An existing entry is merged via update; an absent or non-object entry is
                        // replaced by a record built from this request alone.
                        if (rootJson.has(adType)) {
                            JSONObject statsJson = rootJson.optJSONObject(adType);
                            if (statsJson != null) {
                                stats = StatsRecord.fromJson(statsJson);
                                stats.update(cacheHit, elapsedTime, requestBytes, responseBytes, resultCode);
                            } else {
                                // Arguments are positional: formatType lands in count,
                                // requestBytes in avgDuration, responseBytes in avgSize, and
                                // resultCode becomes the code key.
                                stats = new StatsRecord(formatType, cacheHit, elapsedTime, requestBytes, responseBytes, resultCode);
                            }
                        } else {
                            stats = new StatsRecord(formatType, cacheHit, elapsedTime, requestBytes, responseBytes, resultCode);
                        }
                        rootJson.put(adType, stats.toJson());

                        String updated = rootJson.toString();
                        MultiProcessPrefs.putString(StringDecoder.decodeString(""), StringDecoder.decodeString(""), updated);
                    } catch (Exception e) {
                        Logger2.log(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Alternative to setRequestBody for plain text; whichever of the two is called last sets
     * requestBytes.
     */
    public RequestStatsTracker setRequestText(String requestText) {
        if (!TextUtils.isEmpty(requestText)) {
            byte[] requestBytes = requestText.getBytes();
            if (requestBytes != null) {
                this.requestBytes = requestBytes.length;
            }
        }
        return this;
    }

    public void markEnd() {
        long currentTime = SystemClock.elapsedRealtime();
        loadTime = currentTime - startTime;
    }

    /**
     * Aggregate for one adType: counts and mean durations split by the cacheHit flag, two integer
     * running means, and a per-code counter filled only on misses.
     */
    public static class StatsRecord {
        private int count = 0;
        private int successCount = 0;
        private int failCount = 0;
        private long successTotal = 0L;
        private long failTotal = 0L;
        private int avgDuration = 0;
        private int avgSize = 0;
        /**
         * Maps a result code to how many non-hit requests reported it; SparseIntArray.get returns
         * 0 for absent keys, which update relies on.
         */
        private final SparseIntArray codeCounts = new SparseIntArray();

        public StatsRecord() {
        }

        /**
         * A hit sets successCount to 1 and successTotal to the duration. A miss sets failCount to
         * 1, failTotal to the duration and that code's count to 1.
         */
        public StatsRecord(int count, boolean cacheHit, long duration, int dataSize, int responseCode, int errorCode) {
            this.count = count;
            if (cacheHit) {
                this.successCount++;
                this.successTotal = duration;
            } else {
                this.failCount++;
                this.failTotal = duration;
                this.codeCounts.put(errorCode, 1);
            }
            this.avgDuration = dataSize;
            this.avgSize = responseCode;
        }

        /**
         * Missing keys default to 0. Code keys go through Integer.parseInt, so a non-numeric key
         * throws NumberFormatException to the caller.
         */
        public static StatsRecord fromJson(JSONObject json) {
            StatsRecord stats = new StatsRecord();
            stats.count = json.optInt(StringDecoder.decodeString(""), 0);
            stats.successCount = json.optInt(StringDecoder.decodeString(""), 0);
            stats.failCount = json.optInt(StringDecoder.decodeString(""), 0);
            stats.successTotal = json.optLong(StringDecoder.decodeString(""), 0L);
            stats.failTotal = json.optLong(StringDecoder.decodeString(""), 0L);
            stats.avgDuration = json.optInt(StringDecoder.decodeString(""), 0);
            stats.avgSize = json.optInt(StringDecoder.decodeString(""), 0);
            JSONObject codeJson = json.optJSONObject(StringDecoder.decodeString(""));
            if (codeJson != null) {
                Iterator<String> keys = codeJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    stats.codeCounts.put(Integer.parseInt(key), codeJson.optInt(key));
                }
            }
            return stats;
        }

        /**
         * A put failure is logged and the partly filled object is still returned. Code keys are
         * written as decimal strings so that fromJson can parse them back.
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decodeString(""), this.count);
                json.put(StringDecoder.decodeString(""), this.successCount);
                json.put(StringDecoder.decodeString(""), this.failCount);
                json.put(StringDecoder.decodeString(""), this.successTotal);
                json.put(StringDecoder.decodeString(""), this.failTotal);
                json.put(StringDecoder.decodeString(""), this.avgDuration);
                json.put(StringDecoder.decodeString(""), this.avgSize);
                JSONObject codeJson = new JSONObject();
                for (int i = 0; i < codeCounts.size(); i++) {
                    codeJson.put(String.valueOf(codeCounts.keyAt(i)), codeCounts.valueAt(i));
                }
                json.put(StringDecoder.decodeString(""), codeJson);
            } catch (Exception e) {
                Logger2.log(e.getMessage());
            }
            return json;
        }

        // Folds one more request into the running averages.
        public void update(boolean cacheHit, long duration, int dataSize, int responseCode, int errorCode) {
            if (!cacheHit) {
                int count = codeCounts.get(errorCode) + 1;
                codeCounts.put(errorCode, count);
            }

            // total counts the samples before this one, since it is read before either counter
            // grows. Example: successCount 1, failCount 1, avgDuration 100 and dataSize 400 give
            // (100*2+400)/3 = 200, with integer division truncating.
            int total = this.successCount + this.failCount;
            this.avgDuration = (this.avgDuration * total + dataSize) / (total + 1);
            this.avgSize = (this.avgSize * total + responseCode) / (total + 1);

            if (cacheHit) {
                this.successCount++;
                // Running mean of hit durations: with successCount now 2, old mean 300 and
                // duration 100, (300*1+100)/2 = 200, truncated by long division.
                this.successTotal = (this.successTotal * (this.successCount - 1) + duration) / this.successCount;
            } else {
                this.failCount++;
                this.failTotal = (this.failTotal * (this.failCount - 1) + duration) / this.failCount;
            }
        }
    }
}
