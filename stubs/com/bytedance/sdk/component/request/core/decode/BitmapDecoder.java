// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.request.core.decode;

import android.graphics.Bitmap;

public class BitmapDecoder {
    public Bitmap decode(byte[] p0) {
        return null;
    }
}
