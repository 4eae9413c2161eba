// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.config.request;

public class OaidParams {
    public static void addOaid(android.content.Context a0, com.mbridge.msdk.foundation.same.net.callback2.RequestParams a1) {
    }
}
