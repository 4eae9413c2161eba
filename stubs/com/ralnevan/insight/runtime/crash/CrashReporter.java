// Stand-in for the crash SDK's report builder: runs the report's steps through the caller's callback.
package com.ralnevan.insight.runtime.crash;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashData;

public final class CrashReporter {
    private static final int STEPS = 6;
    private static final CrashReporter instance = new CrashReporter();

    public static CrashReporter getInstance() {
        return instance;
    }

    public CrashData report(CrashType type, CrashData data) {
        if (data != null) {
            data.put("crash_type", type.name());
        }
        return data;
    }

    public void report(CrashType type, com.ralnevan.insight.entity.LogEntry entry) {
    }

    // A report of custom log entries: the common fields and the entries.
    public CrashData buildReport(java.util.List<com.ralnevan.insight.entity.LogEntry> entries, org.json.JSONObject common) {
        org.json.JSONArray data = new org.json.JSONArray();
        for (com.ralnevan.insight.entity.LogEntry entry : entries) {
            data.put(entry.getJsonObject());
        }
        CrashData report = new CrashData(common);
        report.put("data", data);
        return report;
    }

    public CrashData reportWithCallback(CrashType type, CrashData data, CrashHandler.Callback callback, boolean save) {
        CrashData result = report(type, data != null ? data : new CrashData());
        for (int step = 0; step < STEPS; step++) {
            try {
                result = callback.fillEntry(step, result);
                if (save) {
                    result = callback.saveEntry(step, result, step == STEPS - 1);
                }
            } catch (Throwable throwable) {
                callback.onError(throwable);
            }
        }
        return result;
    }
}
