// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.report;

public class ReportManager {
    public static com.anythink.core.common.report.ReportManager getInstance() {
        return null;
    }
    public void init(android.content.Context a0) {
    }
}
