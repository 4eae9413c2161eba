// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.c.c;

public class x {
    public void a(com.mbridge.msdk.newreward.function.c.a.b a0, com.mbridge.msdk.newreward.function.c.a.a a1, com.mbridge.msdk.newreward.function.c.c.q a2) {
    }
    public void a(com.mbridge.msdk.newreward.function.c.a.b a0, com.mbridge.msdk.newreward.function.c.a.a a1, com.mbridge.msdk.newreward.function.c.c.q a2, com.mbridge.msdk.newreward.function.common.MBridgeError a3) {
    }
    public void b(com.mbridge.msdk.newreward.function.c.a.b a0, com.mbridge.msdk.newreward.function.c.a.a a1, com.mbridge.msdk.newreward.function.c.c.q a2) {
    }
    public void b(com.mbridge.msdk.newreward.function.c.a.b a0, com.mbridge.msdk.newreward.function.c.a.a a1, com.mbridge.msdk.newreward.function.c.c.q a2, com.mbridge.msdk.newreward.function.common.MBridgeError a3) {
    }
}
