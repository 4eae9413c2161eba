// Stand-in for the ad SDK's ad-source channel info (obfuscated internal class, not in this source; types from the callers).
package com.anythink.core.common.g;

public class ah {
    public String a() {
        return null;
    }

    public void a(int value) {
    }

    public void a(String value) {
    }

    public void b(int value) {
    }

    public void b(String value) {
    }

    public void c(String value) {
    }

    public int d() {
        return 0;
    }

    public int e() {
        return 0;
    }
}
