// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report.block;

public interface BlockListener {
    void onBlock(java.lang.String a0, java.lang.StackTraceElement[] a1);
    void onIdle();
}
