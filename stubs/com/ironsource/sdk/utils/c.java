// Stand-in for the IronSource SDK's message signer: not rebuilt; it fails, so callers use their own digest.
package com.ironsource.sdk.utils;

public final class c {
    private c() {
    }

    public static String a(String data) throws Exception {
        throw new UnsupportedOperationException();
    }
}
