// Stand-in for the Pangle SDK's image types (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

public class ImageTypes {
    public static int getHeaderSize() {
        return 0;
    }

    public static String detectType(byte[] p0) {
        return null;
    }
}
