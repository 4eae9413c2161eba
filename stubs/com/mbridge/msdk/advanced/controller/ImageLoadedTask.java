// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.controller;

public class ImageLoadedTask implements java.lang.Runnable {
    public ImageLoadedTask(java.lang.Object a0) {
    }
    public ImageLoadedTask() {
    }
    public void run() {
    }
}
