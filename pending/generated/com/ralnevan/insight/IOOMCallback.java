// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight;

public class IOOMCallback {
    public void onCrash(com.ralnevan.insight.CrashType a0, java.lang.Throwable a1, java.lang.Thread a2, long a3) {
    }
}
