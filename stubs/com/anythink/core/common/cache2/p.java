// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class p {
    public java.lang.String a;
    public java.lang.String b;
    public java.lang.String c;
    public java.lang.String d;
    public int e;
    public int f;
    public java.lang.String g;
    public int h;
    public int i;
    public int j;
    public int k;
    public java.lang.String l;
    public java.lang.String m;
    public long n;
    public com.anythink.core.common.cache2.q o;
    public boolean p;
    public boolean q;
    public java.lang.String toString() {
        return null;
    }
}
