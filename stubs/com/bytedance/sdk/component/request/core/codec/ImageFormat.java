// Stand-in for the Pangle SDK's image format (request pipeline class): members its callers use, no logic.
package com.bytedance.sdk.component.request.core.codec;

public class ImageFormat {
    public static boolean isDecodable(byte[] p0) {
        return false;
    }

    public static boolean isAnimated(byte[] p0) {
        return false;
    }
}
