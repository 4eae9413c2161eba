// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.entity;

public class ReportWriter {
    public static void b(org.json.JSONObject a0) {
    }
}
