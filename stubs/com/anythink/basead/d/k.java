// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.d;

public class k {
    public long a;
    public long b;
    public long c;
    public int d;
    public int e;
    public long f;
    public long g;
    public long h;
    public int i;
    public int l;
    public int o;
    public int r;
    public int u;
}
