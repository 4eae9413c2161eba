// Stand-in for the ad SDK's resource download registry (not in this source): members its callers use, no logic.
package com.anythink.core.common.res.a;

public class c {
    private static final c instance = new c();

    public static c a() {
        return instance;
    }

    public com.anythink.core.common.res.a.a a(String url) {
        return new com.anythink.core.common.res.a.a();
    }
}
