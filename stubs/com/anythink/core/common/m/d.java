// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.m;

public class d {
    public java.lang.String a() {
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
    public java.lang.String g() {
        return null;
    }
    public java.lang.String h() {
        return null;
    }
}
