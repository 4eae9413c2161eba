// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class t {
    private static final t instance = new t();

    public static t a(android.content.Context a0) {
        return instance;
    }

    public String b(int networkFirmId) {
        return null;
    }
}
