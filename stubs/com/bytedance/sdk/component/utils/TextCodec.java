// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

public class TextCodec {
    public static String decodeText(String p0) {
        return null;
    }
}
