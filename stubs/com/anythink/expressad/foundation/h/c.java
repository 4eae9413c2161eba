// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.h;

public class c {
    public c(android.content.Context a0) {
    }
    public c() {
    }
    public <T> T a() {
        return null;
    }
}
