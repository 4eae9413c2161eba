// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class StatsReporter {
    public void flush() {
    }
    private static final com.anythink.core.common.StatsReporter instance = new com.anythink.core.common.StatsReporter();
    public static com.anythink.core.common.StatsReporter getInstance() {
        return instance;
    }
    public void report(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) {
    }
    public void reportRequestFailure(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) {
    }
}
