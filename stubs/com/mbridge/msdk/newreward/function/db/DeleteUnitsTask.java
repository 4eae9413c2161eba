// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.db;

public class DeleteUnitsTask implements java.lang.Runnable {
    public DeleteUnitsTask(java.lang.Object a0, int a1, java.lang.String a2, java.lang.String a3) {
    }
    public DeleteUnitsTask() {
    }
    public void run() {
    }
}
