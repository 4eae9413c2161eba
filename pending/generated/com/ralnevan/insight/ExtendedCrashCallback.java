// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight;

public class ExtendedCrashCallback {
    public void onCrashWithExtra(com.ralnevan.insight.CrashType a0, java.lang.Throwable a1, java.lang.Thread a2, org.json.JSONArray a3) {
    }
    public void onOomWithExtra(com.ralnevan.insight.CrashType a0, java.lang.Throwable a1, java.lang.Thread a2, long a3, org.json.JSONArray a4) {
    }
}
