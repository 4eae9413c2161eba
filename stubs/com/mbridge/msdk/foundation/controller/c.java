// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.controller;

public class c {
    private static final c INSTANCE = new c();
    public java.lang.String b() {
        return null;
    }
    public <T> T c() {
        return null;
    }
    public java.lang.String k() {
        return null;
    }
    public static com.mbridge.msdk.foundation.controller.c m() {
        return INSTANCE;
    }
}
