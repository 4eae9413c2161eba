// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.cache;

public class b_2 {
    public static com.anythink.core.cache.b_2 a() {
        return null;
    }
    public org.json.JSONObject a(java.lang.String a0, int a1) {
        return null;
    }
}
