// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker.network.toolbox;

public class NetworkQueues {
    public static <T> T create(com.mbridge.msdk.tracker.network.toolbox.UrlConnectionStack a0, com.mbridge.msdk.tracker.network.ResponseDelivery a1, int a2, java.lang.Object a3) {
        return null;
    }
}
