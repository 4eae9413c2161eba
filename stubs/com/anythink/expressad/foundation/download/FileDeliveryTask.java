// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.download;

public class FileDeliveryTask implements java.lang.Runnable {
    public FileDeliveryTask(com.anythink.expressad.foundation.download.BitmapCache a0, com.anythink.expressad.foundation.download.BitmapCallback a1, java.lang.String a2, java.lang.String a3) {
    }
    public FileDeliveryTask() {
    }
    public void run() {
    }
}
