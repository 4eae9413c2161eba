// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report;

public class BitmapLoadReport {
    public static void report(java.lang.String a0, int a1, int a2, java.lang.String a3, int a4, java.lang.String a5) {
    }
}
