// Stand-in for the Pangle SDK's bitmap transformer (image loader interface).
package com.bytedance.sdk.component.image;

import android.graphics.Bitmap;

public interface BitmapTransformer {
    Bitmap transform(Bitmap bitmap);
}
