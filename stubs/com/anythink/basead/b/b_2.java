// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.b;

public class b_2 {
    public static boolean a(android.content.Context context, String packageName) {
        return false;
    }

    public static void a(int type, com.anythink.core.common.cache2.az offer, com.anythink.basead.support.j clickParams) {
    }
}
