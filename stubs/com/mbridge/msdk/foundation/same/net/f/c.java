// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.net.f;

public class c {
    public android.content.Context mContext;
    public c(android.content.Context a0) {
    }
    public c() {
    }
    public void addExtraParams(java.lang.String a0, com.mbridge.msdk.foundation.same.net.callback2.e a1) {
    }
}
