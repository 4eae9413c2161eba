// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.s.b;

public class b {
    public static com.anythink.core.common.s.b.b a() {
        return null;
    }
    public void a(com.anythink.core.common.report2.ReportInfoTask a0, int a1) {
    }
    public void a(com.anythink.core.common.s.b.d a0, int a1) {
    }
    public void a(java.lang.Runnable a0) {
    }
    public <T> T a(java.lang.Runnable a0, int a1, boolean a2) {
        return null;
    }
    public void c(java.lang.Runnable a0) {
    }
}
