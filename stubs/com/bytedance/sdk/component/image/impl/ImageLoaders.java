// Stand-in for the Pangle SDK's image loader factory.
package com.bytedance.sdk.component.image.impl;

import android.content.Context;
import com.bytedance.sdk.component.image.ImageLoader;
import com.bytedance.sdk.component.image.impl.config.LoaderConfigBuilder;

public class ImageLoaders {
    public static ImageLoader create(Context context, LoaderConfigBuilder config) {
        return new ImageLoader();
    }
}
