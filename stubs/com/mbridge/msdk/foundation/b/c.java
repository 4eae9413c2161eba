// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.b;

public class c {
    public static int a;
    public static int c;
    public static int d;
    public java.util.List a() {
        return null;
    }
    public void a(int a0) {
    }
    public void d(java.lang.String a0) {
    }
    public boolean g() {
        return false;
    }
}
