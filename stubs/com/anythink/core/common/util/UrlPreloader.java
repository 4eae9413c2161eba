// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.util;

public class UrlPreloader {
    public static com.anythink.core.common.util.UrlPreloader getInstance() {
        return null;
    }
    public void preload(android.content.Context a0, java.lang.String a1) {
    }
}
