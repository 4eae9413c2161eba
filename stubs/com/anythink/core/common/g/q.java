// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.g;

public class q {
    public java.lang.String D() {
        return null;
    }
    public void s(int a0) {
    }
}
