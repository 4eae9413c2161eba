// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.out;

public class UrlRewriter {
    public static com.anythink.expressad.out.UrlRewriter getInstance() {
        return null;
    }
    public <T> T rewrite(java.lang.String a0, java.lang.String a1) {
        return null;
    }
}
