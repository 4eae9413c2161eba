// Stand-in for the ad SDK's obfuscated reward database holder (types from the callers).
package com.mbridge.msdk.newreward.function.d;

public class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public UnitQuery b() {
        return new UnitQuery();
    }
}
