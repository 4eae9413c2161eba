// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class InitConfigInterceptRunnable implements java.lang.Runnable {
    public InitConfigInterceptRunnable(com.anythink.core.common.config.SdkCore a0, com.anythink.core.api.ATInitConfig a1, android.content.Context a2) {
    }
    public InitConfigInterceptRunnable() {
    }
    public void run() {
    }
}
