// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.res;

public class BitmapFailRunnable implements java.lang.Runnable {
    public BitmapFailRunnable(com.anythink.core.common.res.BitmapCache a0, com.anythink.core.common.res.BitmapCache.BitmapLoadCallback a1, java.lang.String a2, java.lang.String a3) {
    }
    public BitmapFailRunnable() {
    }
    public void run() {
    }
}
