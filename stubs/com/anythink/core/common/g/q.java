// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.g;

public class q extends com.anythink.core.common.cache2.q {
    public java.lang.String D() {
        return null;
    }
    public void s(int a0) {
    }
    public int U() {
        return 0;
    }
    public int bp() {
        return 0;
    }
    public int bq() {
        return 0;
    }
    public int br() {
        return 0;
    }
    public int bs() {
        return 0;
    }
    public int o() {
        return 0;
    }
    public long bi() {
        return 0;
    }
    public int bm() {
        return 0;
    }
    public int aO() {
        return 0;
    }
    public String O() {
        return null;
    }
}
