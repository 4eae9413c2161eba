// Stand-in for the crash SDK's report finishing step: adds nothing.
package com.ralnevan.insight.entity;

import org.json.JSONObject;

public final class ReportWriter {
    private ReportWriter() {
    }

    public static void b(JSONObject report) {
    }

    public static void write(JSONObject report) {
    }
}
