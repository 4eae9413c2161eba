// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.d;

public class d {
    public int a() {
        return 0;
    }
    public static <T> T a(java.lang.String a0) {
        return null;
    }
    public java.lang.String b() {
        return null;
    }
    public java.lang.String c() {
        return null;
    }
    public java.lang.String d() {
        return null;
    }
    public java.lang.String e() {
        return null;
    }
    public java.lang.String f() {
        return null;
    }
}
