// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.t;

public class h {
    public String a;
    public String b;
    public com.anythink.core.common.cache2.br c;
    public java.util.List<com.anythink.core.common.g.bm> d;
    public java.util.List<com.anythink.core.common.g.bm> e;
    public java.util.List<com.anythink.core.common.g.bm> f;
    public java.util.List<com.anythink.core.common.g.bm> g;
    public double h;
    public boolean i;
    public String j;
    public com.anythink.core.common.cache2.bq k;
    public i l;
    public com.anythink.core.common.cache2.bh m;
    public com.anythink.core.common.g.u n;
    public com.anythink.core.common.g.u o;
    public java.util.List<com.anythink.core.common.g.bm> p;
}
