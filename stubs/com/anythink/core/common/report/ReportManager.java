// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.report;

public class ReportManager {
    private static final com.anythink.core.common.report.ReportManager instance = new com.anythink.core.common.report.ReportManager();
    public static com.anythink.core.common.report.ReportManager getInstance() {
        return instance;
    }
    public void init(android.content.Context a0) {
    }
}
