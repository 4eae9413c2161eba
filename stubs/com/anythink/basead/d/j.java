// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.d;

public class j {
    public String a;
    public String b;
    public String c;
    public int d;
    public int e;
    public int f;
    public int g;
    public com.anythink.basead.support.StatsRecord h;
    public k i;
    public com.anythink.basead.support.b j;
    public int m;
    public int n;
    public int o;
    public long p;
    public java.util.Map<String, Object> q;
}
