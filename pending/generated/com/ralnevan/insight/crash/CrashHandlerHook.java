// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.crash;

public class CrashHandlerHook {
    public void afterCrash(java.lang.Throwable a0, java.lang.Thread a1) {
    }
    public <T> T checkCrash(java.lang.Throwable a0, java.lang.Thread a1) {
        return null;
    }
}
