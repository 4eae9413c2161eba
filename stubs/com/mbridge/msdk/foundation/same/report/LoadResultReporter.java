// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report;

public class LoadResultReporter {
    public static void reportLoadFailed(android.content.Context a0, java.lang.String a1, java.lang.String a2, boolean a3, java.lang.Object a4) {
    }
    public static void reportLoadSuccess(android.content.Context a0, java.util.ArrayList a1, java.lang.String a2, boolean a3) {
    }
}
