// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.res.a;

public class b {
    public b(int count, int size, long length) {
    }
}
