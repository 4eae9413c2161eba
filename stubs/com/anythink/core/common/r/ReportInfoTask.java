// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.r;

public class ReportInfoTask {
    public ReportInfoTask(com.anythink.core.common.g.j a0, long a1, boolean a2, java.lang.String a3, com.anythink.core.api.ATBaseAdAdapter a4, boolean a5) {
    }
    public ReportInfoTask() {
    }
}
