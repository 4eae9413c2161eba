// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.controller;

public class GifFailedTask implements java.lang.Runnable {
    public GifFailedTask(java.lang.Object a0) {
    }
    public GifFailedTask() {
    }
    public void run() {
    }
}
