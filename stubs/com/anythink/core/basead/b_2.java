// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.basead;

public class b_2 {
    public static b_2 a() {
        return new b_2();
    }

    public String a(com.anythink.core.common.cache2.p placementInfo) {
        return null;
    }

    public String a(android.content.Context context, String key) {
        return null;
    }

    public void a(android.content.Context context, String key, String value) {
    }
}
