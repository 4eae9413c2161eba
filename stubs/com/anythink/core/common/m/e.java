// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.m;

public class e {
    public static com.anythink.core.common.m.e a() {
        return null;
    }
    public <T> T b() {
        return null;
    }
    public java.lang.String e() {
        return null;
    }
}
