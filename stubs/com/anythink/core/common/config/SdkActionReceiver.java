// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class SdkActionReceiver extends android.content.BroadcastReceiver {
    public SdkActionReceiver(com.anythink.core.common.config.SdkCore a0) {
    }
    public SdkActionReceiver() {
    }
    public void onReceive(android.content.Context a0, android.content.Intent a1) {
    }
}
