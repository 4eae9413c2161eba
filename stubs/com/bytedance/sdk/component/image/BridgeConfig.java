// Stand-in for the Pangle SDK's image request builder (image loader class): collects the options; loads nothing.
package com.bytedance.sdk.component.image;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.bytedance.sdk.component.fetch.ResponseCallback;

public class BridgeConfig {
    public BridgeConfig setType(int type) {
        return this;
    }

    public BridgeConfig requestUrl(String url) {
        return this;
    }

    public BridgeConfig width(int width) {
        return this;
    }

    public BridgeConfig height(int height) {
        return this;
    }

    public BridgeConfig maxWidth(int maxWidth) {
        return this;
    }

    public BridgeConfig maxHeight(int maxHeight) {
        return this;
    }

    public BridgeConfig cacheKey(String cacheKey) {
        return this;
    }

    public BridgeConfig config(Bitmap.Config config) {
        return this;
    }

    public BridgeConfig scaleType(ImageView.ScaleType scaleType) {
        return this;
    }

    public BridgeConfig cacheable(boolean cacheable) {
        return this;
    }

    public BridgeConfig transformer(BitmapTransformer transformer) {
        return this;
    }

    public BridgeConfig listener(ImageRequestListener listener) {
        return this;
    }

    public void callback(ResponseCallback callback) {
    }
}
