// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.g;

public class a {
    public com.anythink.core.basead.adx.api.ATAdxBidFloorInfo A;
    public String B;
    public double C;
    public int D;
    public android.content.Context b_3;
    public com.anythink.core.common.cache2.aj c_3;
    public String d;
    public String e;
    public int f;
    public long g;
    public long h;
    public long i_3;
    public java.util.List j;
    public String l;
    public String o;
    public String p;
    public boolean m;
    public com.anythink.core.common.cache2.br n;
    public java.util.Map<String, Object> q;
    public j s;
    public int t;
    public com.anythink.core.common.cache2.bq v;
    public com.anythink.core.common.cache2.bh w;
    public u x;
    public com.anythink.core.common.t.i y;
}
