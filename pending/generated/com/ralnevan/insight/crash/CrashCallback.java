// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.crash;

public interface CrashCallback {
    boolean accepts(java.lang.Throwable a0);
    boolean canHandle(java.lang.Throwable a0);
    void handleCrash(long a0, java.lang.Thread a1, java.lang.Throwable a2, java.lang.String a3, java.io.File a4, java.lang.String a5, boolean a6);
    void onCrash(long a0, java.lang.Thread a1, java.lang.Throwable a2, java.lang.String a3, java.io.File a4, java.lang.String a5, boolean a6);
}
