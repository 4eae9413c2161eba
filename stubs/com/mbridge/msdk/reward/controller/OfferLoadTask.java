// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.reward.controller;

public class OfferLoadTask implements java.lang.Runnable {
    public com.mbridge.msdk.reward.controller.OfferLoadCallback callback;
    public java.lang.String unitId;
    public OfferLoadTask(java.lang.Object a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
    }
    public OfferLoadTask() {
    }
    public void run() {
    }
}
