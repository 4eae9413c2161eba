// Stand-in for the Pangle SDK's bitmap decoder (image loader class): members its callers use, no logic.
package com.bytedance.sdk.component.image.loader.decode;

import android.graphics.Bitmap;

public class BitmapDecoder {
    public BitmapDecoder(int p0, int p1, Object p2, Object p3, int p4, int p5) {
    }

    public Bitmap decode(byte[] p0) {
        return null;
    }
}
