// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.controller;

public class GifLoadedTask implements java.lang.Runnable {
    public GifLoadedTask(java.lang.Object a0) {
    }
    public GifLoadedTask() {
    }
    public void run() {
    }
}
