/*
 * Turns one event record and its upload outcome into a stats report that the log stats manager
 * pulls through getLogStats. The outcome flag and the record's URL, attempts, category, priority,
 * status and split code and message histories become a JSON string wrapped in a StatsReport.
 */
package com.bytedance.sdk.openadsdk.device;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.event.queue.EventRecord;
import com.bytedance.sdk.openadsdk.stats.LogStatsCallback;
import com.bytedance.sdk.openadsdk.stats.LogStats;
import com.bytedance.sdk.openadsdk.stats.StatsReport;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class LogStatsReporter implements LogStatsCallback {
    private final EventRecord payload;
    private final boolean success;

    public LogStatsReporter(boolean success, EventRecord eventRecord) {
        this.payload = eventRecord;
        this.success = success;
    }

    @Nullable
    @Override // com.bytedance.sdk.openadsdk.report.LogStatsCallback
    public LogStats getLogStats() throws Exception {
        if (this.payload == null) {
            // Without a record there is nothing to describe, so no report is produced.
            return null;
        }
        JSONObject json = new JSONObject();
        json.put(ReflectHelper.decodeString(""), this.success);
        json.put(ReflectHelper.decodeString(""), this.payload.getUrl());
        int attempts = this.payload.getAttempts();
        // Negative attempt counts are clamped to 0 before being written.
        if (attempts <= 0) {
            attempts = 0;
        }
        json.put(ReflectHelper.decodeString(""), attempts);
        json.put(ReflectHelper.decodeString(""), this.payload.getCategory());
        json.put(ReflectHelper.decodeString(""), this.payload.getPriority());
        // Status code: any failure gives 4. A success gives 3 if the record is finished, 1 if it
        // has no attempts, and 2 otherwise. For example, a success with 2 attempts that is not
        // finished gives 2.
        json.put(ReflectHelper.decodeString(""), this.success ? this.payload.isFinished() ? 3 : this.payload.getAttempts() <= 0 ? 1 : 2 : 4);
        String codeHistory = this.payload.getCodeHistory();
        if (!TextUtils.isEmpty(codeHistory)) {
            JSONArray codes = new JSONArray();
            // String.split treats the separator as a regular expression and drops trailing empty
            // pieces, so the array can be shorter than the number of separators.
            for (String code : codeHistory.split(ReflectHelper.decodeString(""))) {
                codes.put(code);
            }
            json.put(ReflectHelper.decodeString(""), codes);
        }
        String messageHistory = this.payload.getMessageHistory();
        if (!TextUtils.isEmpty(messageHistory)) {
            JSONArray messages = new JSONArray();
            for (String message : messageHistory.split(ReflectHelper.decodeString(""))) {
                messages.put(message);
            }
            json.put(ReflectHelper.decodeString(""), messages);
        }
        // Every report carries the same fixed session id.
        return StatsReport.create().setSessionId(ReflectHelper.decodeString("")).setStatsJson(json.toString());
    }
}
