// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker;

public class SessionReporter {
    public void report(java.lang.String a0, java.lang.String a1, java.lang.Object a2) {
    }
}
