// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class ay {
    public int a;
    public int b;
    public int c;
    public int f;
    public int g;
    public java.lang.String a() {
        return null;
    }
    public java.lang.String b() {
        return null;
    }
}
