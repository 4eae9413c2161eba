// Stand-in for the Pangle SDK's signature hash (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

public class SignatureHash {
    public static Object hash(byte[] p0) {
        return null;
    }

    public static Object current() {
        return null;
    }
}
