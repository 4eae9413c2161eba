// Stand-in for an obfuscated class of the Pangle SDK's Open Measurement (OMID) library build: members its callers use, no logic.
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
