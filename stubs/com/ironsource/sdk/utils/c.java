// Stand-in for the IronSource SDK's hashing helper (not in this source): it has no hash of its own, so callers take
// their own digest fallback.
package com.ironsource.sdk.utils;

public class c {
    public static String a(String data) {
        throw new UnsupportedOperationException("IronSource hashing helper is not in this build");
    }
}
