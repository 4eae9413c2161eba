// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.report2;

public class ReporterRegistry {
    public static com.anythink.core.common.report2.ReporterRegistry forContext(android.content.Context a0) {
        return null;
    }
    public static com.anythink.core.common.report2.ReporterRegistry getInstance(android.content.Context a0) {
        return null;
    }
    public void report(int a0, com.anythink.core.common.cache2.AdRequestInfo2 a1) {
    }
}
