// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.omid;

public class a {
    public a(android.content.Context a0) {
    }
    public a() {
    }
    public <T> T get(int a0, java.lang.String a1, com.mbridge.msdk.foundation.same.net.f.e a2, com.mbridge.msdk.foundation.same.net.b.a a3, java.lang.String a4, int a5) {
        return null;
    }
}
