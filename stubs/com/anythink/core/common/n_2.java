// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class n_2 {
    public static com.anythink.core.common.n_2 a() {
        return null;
    }
    public String b() {
        return null;
    }
    public String c() {
        return null;
    }
}
