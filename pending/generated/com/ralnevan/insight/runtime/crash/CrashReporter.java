// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.runtime.crash;

public class CrashReporter {
    public static com.ralnevan.insight.runtime.crash.CrashReporter getInstance() {
        return null;
    }
}
