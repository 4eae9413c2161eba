// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.k.g;

public class a {
    public <T> T a() {
        return null;
    }
    public int b() {
        return 0;
    }
    public <T> T c() {
        return null;
    }
    public <T> T d() {
        return null;
    }
    public <T> T e() {
        return null;
    }
    public <T> T f() {
        return null;
    }
    public int j() {
        return 0;
    }
    public int k() {
        return 0;
    }
    public int m() {
        return 0;
    }
    public <T> T n() {
        return null;
    }
    public <T> T o() {
        return null;
    }
}
