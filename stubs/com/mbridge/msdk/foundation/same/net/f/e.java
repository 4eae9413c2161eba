// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.net.f;

public class e {
    public static java.lang.String d;
    public static java.lang.String e;
    public static java.lang.String f;
    public void a(java.lang.String a0, java.lang.String a1) {
    }
}
