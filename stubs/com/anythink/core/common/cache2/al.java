// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class al {
    public void a(int a0) {
    }
    public void a(java.lang.String a0) {
    }
    public void a(long a0) {
    }
}
