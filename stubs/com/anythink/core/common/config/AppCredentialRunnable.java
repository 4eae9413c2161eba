// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class AppCredentialRunnable implements java.lang.Runnable {
    public AppCredentialRunnable(com.anythink.core.common.config.SdkCore a0, java.lang.String a1, java.lang.String a2) {
    }
    public AppCredentialRunnable() {
    }
    public void run() {
    }
}
