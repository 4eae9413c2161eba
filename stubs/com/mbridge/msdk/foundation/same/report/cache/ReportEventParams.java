// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report.cache;

public class ReportEventParams extends ReportParams2 {
    public void put(java.lang.String a0, java.lang.String a1) {
    }
}
