// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class ar extends com.anythink.core.common.g.q {
    public static <T> T t(java.lang.String a0) {
        return null;
    }
}
