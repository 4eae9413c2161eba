// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.utils;

public interface a {
    java.lang.String a = null;
    java.lang.String b = null;
    java.lang.String c = null;
    java.lang.String d = null;
    java.lang.String e = null;
    void a();
    <T> T a(android.content.Context a0);
}
