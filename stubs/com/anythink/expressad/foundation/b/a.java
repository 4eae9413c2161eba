// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.b;

public class a {
    public <T> T a() {
        return null;
    }
    public <T> T b() {
        return null;
    }
    public static com.anythink.expressad.foundation.b.a c() {
        return null;
    }
    public <T> T e() {
        return null;
    }
    public java.lang.String f() {
        return null;
    }
    public <T> T g() {
        return null;
    }
}
