// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.db;

public class InsertUnitTask implements java.lang.Runnable {
    public InsertUnitTask(java.lang.Object a0, int a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, boolean a5, java.lang.String a6, long a7) {
    }
    public InsertUnitTask() {
    }
    public void run() {
    }
}
