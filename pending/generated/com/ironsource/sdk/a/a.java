// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.a;

public interface a {
    java.lang.String a = null;
    void a(java.lang.String a0, boolean a1);
    <T> T a(java.lang.String a0, com.ironsource.sdk.g.d.e a1);
    <T> T a(java.lang.String a0, java.lang.String a1);
}
