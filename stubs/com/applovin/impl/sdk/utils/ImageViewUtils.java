// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void sYMYNjZsjrNBYEcTsvs6(ImageView view, Bitmap bitmap) {
    }

    public static void rZnThwbhzn(Uri uri, ImageView view) {
    }

    public static void HhNEnHBkMQxkvhrYHMMMcEY(com.applovin.impl.sdk.j sdk, Bitmap bitmap, ImageView view) {
    }
}
