// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.support;

public class g {
    public static com.anythink.basead.d.f a(String code, String message) {
        return new com.anythink.basead.d.f();
    }
}
