/*
 * Stamps a stats JSON object with a time after any chained next reporter has written into it.
 */
package com.bytedance.sdk.openadsdk.report;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class TimestampingReporter implements StatsReporter {

    public StatsReporter next;

    @Override
    public void report(JSONObject repStats, long reqTsp) throws JSONException {
        if (next != null) {
            next.report(repStats, reqTsp);
        }

        long timestamp = reqTsp;
        // A zero or negative reqTsp falls back to wall-clock now.
        if (reqTsp <= 0) {
            timestamp = System.currentTimeMillis();
        }
        repStats.put(StringDecoder.decodeString(""), timestamp);
    }
}
