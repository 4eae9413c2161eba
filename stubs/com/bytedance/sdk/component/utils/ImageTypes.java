// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

public class ImageTypes {
    public static int getHeaderSize() {
        return 0;
    }

    public static String detectType(byte[] p0) {
        return null;
    }
}
