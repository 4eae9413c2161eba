// Stand-in for the Pangle SDK's bitmap decoder (request pipeline class): members its callers use, no logic.
package com.bytedance.sdk.component.request.core.decode;

import android.graphics.Bitmap;

public class BitmapDecoder {
    public Bitmap decode(byte[] p0) {
        return null;
    }
}
