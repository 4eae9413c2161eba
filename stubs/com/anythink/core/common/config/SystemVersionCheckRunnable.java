// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class SystemVersionCheckRunnable implements java.lang.Runnable {
    public SystemVersionCheckRunnable(com.anythink.core.common.config.SdkCore a0, android.content.Context a1) {
    }
    public SystemVersionCheckRunnable() {
    }
    public void run() {
    }
}
