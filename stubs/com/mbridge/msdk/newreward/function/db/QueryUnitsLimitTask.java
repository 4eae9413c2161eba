// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.db;

public class QueryUnitsLimitTask implements java.lang.Runnable {
    public QueryUnitsLimitTask(java.lang.Object a0, int a1, java.lang.String a2, java.lang.String a3, boolean a4, int a5, com.mbridge.msdk.newreward.function.db.OfferCallback a6) {
    }
    public QueryUnitsLimitTask() {
    }
    public void run() {
    }
}
