// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class bg {
    public com.anythink.core.d.j a() {
        return null;
    }

    public int b() {
        return 0;
    }

    public com.anythink.core.common.g.j c() {
        return null;
    }

    public java.util.List<com.anythink.core.common.g.bm> d() {
        return null;
    }

    public java.util.List<com.anythink.core.common.g.bm> e() {
        return null;
    }

    public java.util.List<com.anythink.core.common.g.bm> f() {
        return null;
    }

    public java.util.List<com.anythink.core.common.g.bm> g() {
        return null;
    }

    public java.util.List<com.anythink.core.common.g.bm> h() {
        return null;
    }

    public boolean i() {
        return false;
    }

    public boolean j() {
        return false;
    }

    public boolean k() {
        return false;
    }
}
