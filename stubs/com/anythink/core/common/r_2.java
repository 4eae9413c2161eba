// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class r_2 {
    public static r_2 a() {
        return new r_2();
    }

    public static boolean a(int statusCode) {
        return false;
    }

    public void a(String url, String headers, String key) {
    }
}
