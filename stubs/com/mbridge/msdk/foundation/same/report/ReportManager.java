// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report;

public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();
    public static com.mbridge.msdk.foundation.same.report.ReportManager getInstance() {
        return INSTANCE;
    }
    public com.mbridge.msdk.tracker.Tracker getTracker() {
        return null;
    }
    public <T> T onUncaughtException() {
        return null;
    }
}
