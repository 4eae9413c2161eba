// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class s_2 {
    private static final s_2 instance = new s_2();

    public static s_2 a() {
        return instance;
    }

    public void a(int type, String url, String header, String body, String errorInfo) {
    }
}
