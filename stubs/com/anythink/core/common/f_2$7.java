// Stand-in for the ad SDK's ad-info order of its placement loader (not in this source): keeps the order.
package com.anythink.core.common;

public class f_2$7 implements java.util.Comparator<com.anythink.core.api.ATAdInfo> {
    public f_2$7(f_2 loader) {
    }

    @Override
    public int compare(com.anythink.core.api.ATAdInfo first, com.anythink.core.api.ATAdInfo second) {
        return 0;
    }
}
