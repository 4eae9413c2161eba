// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class LocalBroadcastHelper {
    public static com.anythink.core.common.config.LocalBroadcastHelper getInstance(android.content.Context a0) {
        return null;
    }
    public void registerReceiver(android.content.BroadcastReceiver a0, android.content.IntentFilter a1) {
    }
    public void unregisterReceiver(android.content.BroadcastReceiver a0) {
    }
}
