// Stand-in for the ad SDK's obfuscated ad data of a reward context (types from the callers).
package com.mbridge.msdk.newreward.function.e;

public class a {
    public String a() {
        return null;
    }

    public com.mbridge.msdk.newreward.function.c.a.b b() {
        return null;
    }
}
