// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.t.a.a;

public class d {
    public static <T> T a(String placementId, Class<T> type) {
        return null;
    }
}
