// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.image.loader.decode;

import android.graphics.Bitmap;

public class BitmapDecoder {
    public BitmapDecoder(int p0, int p1, Object p2, Object p3, int p4, int p5) {
    }

    public Bitmap decode(byte[] p0) {
        return null;
    }
}
