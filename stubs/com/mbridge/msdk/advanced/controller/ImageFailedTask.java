// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.controller;

public class ImageFailedTask implements java.lang.Runnable {
    public ImageFailedTask(java.lang.Object a0) {
    }
    public ImageFailedTask() {
    }
    public void run() {
    }
}
