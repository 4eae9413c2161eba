// Stand-in for the Pangle SDK's bitmap processor (express-ad renderer class): returns the bitmap unchanged.
package com.bytedance.sdk.component.adexpress.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapProcessor {
    public static Bitmap process(Context context, Bitmap bitmap, int radius) {
        return bitmap;
    }
}
