// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.request;

public class b {
    public void reqFailed(com.mbridge.msdk.foundation.c.b a0) {
    }
    public void reqSuccessful(com.mbridge.msdk.newreward.function.c.a.a a0) {
    }
    public void reqSuccessful(com.mbridge.msdk.newreward.function.c.a.b a0) {
    }
}
