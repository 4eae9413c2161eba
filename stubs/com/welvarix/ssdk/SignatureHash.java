// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.welvarix.ssdk;

public class SignatureHash {
    public static Object hash(byte[] p0) {
        return null;
    }

    public static Object current() {
        return null;
    }
}
