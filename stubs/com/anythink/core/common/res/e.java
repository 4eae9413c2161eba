// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.res;

public class e {
    public e(int a0, java.lang.String a1) {
    }
    public e() {
    }
}
