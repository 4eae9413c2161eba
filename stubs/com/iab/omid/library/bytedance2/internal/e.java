// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.iab.omid.library.bytedance2.internal;

public class e {
    public e.A a;

    public Object d() {
        return null;
    }

    public Object b() {
        return null;
    }

    public Object a() {
        return null;
    }

    public static class A {
    }
}
