// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.g;

public interface c {
    java.lang.String a = null;
    java.lang.String b = null;
    java.lang.String c = null;
    boolean d = false;
    java.lang.String h = null;
    void a(int a0);
}
