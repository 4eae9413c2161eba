// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.image;

import android.graphics.Bitmap;

public class BitmapTransformer {
    public Bitmap transform(Bitmap p0) {
        return null;
    }
}
