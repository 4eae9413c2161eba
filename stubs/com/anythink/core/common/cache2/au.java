// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class au {
    public java.lang.String a;
    public int b;
    public java.lang.String c;
    public java.lang.String d;
    public long e;
    public long f;
    public int g;
    public void a() {
    }
}
