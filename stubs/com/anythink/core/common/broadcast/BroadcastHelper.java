// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.broadcast;

public class BroadcastHelper {
    public static com.anythink.core.common.broadcast.BroadcastHelper getInstance(android.content.Context a0) {
        return new BroadcastHelper();
    }
    public void sendBroadcast(android.content.Intent a0) {
    }
}
