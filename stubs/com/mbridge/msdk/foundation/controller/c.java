// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.controller;

public class c {
    private static final c INSTANCE = new c();
    public <T> T b() {
        return null;
    }
    public <T> T c() {
        return null;
    }
    public int k() {
        return 0;
    }
    public static com.mbridge.msdk.foundation.controller.c m() {
        return INSTANCE;
    }
}
