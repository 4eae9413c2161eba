// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight;

public class ICrashFilter {
    public <T> T onJavaCrashFilter(java.lang.Throwable a0, java.lang.Thread a1) {
        return null;
    }
}
