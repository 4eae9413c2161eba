// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class ConfigRunnable implements java.lang.Runnable {
    public ConfigRunnable(com.anythink.core.common.config.SdkCore a0, android.content.Context a1, java.lang.String a2) {
    }
    public ConfigRunnable() {
    }
    public void run() {
    }
}
