// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report.cache;

public class EventParams extends ReportParams2 {
    public boolean contains(java.lang.String a0) {
        return false;
    }
    public <T> T get(java.lang.String a0) {
        return null;
    }
    public void put(java.lang.String a0, int a1) {
    }
    public void put(java.lang.String a0, java.lang.Object a1) {
    }
    public void put(java.lang.String a0, java.lang.String a1) {
    }
    public void put(java.lang.String a0, long a1) {
    }
}
