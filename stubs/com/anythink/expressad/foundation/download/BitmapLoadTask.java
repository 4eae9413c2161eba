// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.download;

public class BitmapLoadTask implements java.lang.Runnable {
    public BitmapLoadTask(com.anythink.expressad.foundation.download.BitmapCache a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.anythink.expressad.foundation.download.BitmapCallback a4) {
    }
    public BitmapLoadTask() {
    }
    public void run() {
    }
}
