// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.controller;

public class AdRequestFailedTask implements java.lang.Runnable {
    public AdRequestFailedTask(java.lang.Object a0, java.lang.String a1) {
    }
    public AdRequestFailedTask() {
    }
    public void run() {
    }
}
