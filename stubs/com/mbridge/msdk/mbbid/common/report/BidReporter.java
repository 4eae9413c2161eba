// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbbid.common.report;

public class BidReporter {
    public static void reportFailed(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
    }
    public static void reportSuccess(android.content.Context a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3, java.lang.Object a4) {
    }
}
