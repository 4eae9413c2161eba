// Stand-in for the IronSource SDK's load kinds its callers name.
package com.ironsource.sdk.f;

public final class b {
    public static final String a = "a";
    public static final String b = "b";

    private b() {
    }
}
