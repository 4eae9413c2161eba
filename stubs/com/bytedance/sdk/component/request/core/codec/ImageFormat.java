// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.request.core.codec;

public class ImageFormat {
    public static boolean isDecodable(byte[] p0) {
        return false;
    }

    public static boolean isAnimated(byte[] p0) {
        return false;
    }
}
