// Stand-in for the Pangle SDK's bitmap transformer (image loader class): members its callers use, no logic.
package com.bytedance.sdk.component.image;

import android.graphics.Bitmap;

public class BitmapTransformer {
    public Bitmap transform(Bitmap p0) {
        return null;
    }
}
