// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.c.a;

public interface a {
    com.mbridge.msdk.newreward.function.c.c.d c();
    com.mbridge.msdk.newreward.function.c.c.d f();
    <T> T g();
    <T> T h();
    com.mbridge.msdk.newreward.function.c.a.b i();
    boolean j();
}
