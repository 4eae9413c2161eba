/*
 * Builds an image request through ImageLoaderManager's builder and turns its asynchronous outcome
 * into ImageCallback calls. loadImage sets the requested size and caps it at the screen size. It
 * enables caching only when a cache key is given and can post-process the decoded bitmap. Its
 * StatsCallback-wrapped ResponseCallback sends failures to notifyError and successes to
 * deliverResult. deliverResult wraps a byte-array or Bitmap body in an ImageResult, adding a
 * numeric code that readCode takes from the response headers.
 */
package com.bytedance.sdk.openadsdk.image.loader;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.bitmap.BitmapProcessor;
import com.bytedance.sdk.component.image.BitmapTransformer;
import com.bytedance.sdk.component.fetch.NetworkResponse;
import com.bytedance.sdk.component.fetch.ResponseCallback;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.image.ImageRequestSpec;
import com.bytedance.sdk.openadsdk.imageloader.ImageLoaderManager;
import com.bytedance.sdk.openadsdk.imageloader.StatsCallback;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;

import java.util.Map;

import app.strings.ReflectHelper;

/**
 * Loads images for ads and forwards the outcome to an {@link ImageCallback}.
 */
public class ImageLoader2 {

    /**
     * Receives one load's outcome: onSuccess gets the response URL and the wrapped data, onError
     * gets a status, a message and an optional cause.
     */
    public static interface ImageCallback {
        void onSuccess(String url, ImageResult result);
        void onError(int code, String message, Throwable throwable);
    }

    /**
     * Picks the success shape from the runtime type of the body: raw bytes and decoded bitmaps
     * both succeed, while any other body, including null, goes to onError with code 0 and no
     * throwable. A null callback silently drops the response.
     */
    private void deliverResult(NetworkResponse response, ImageCallback callback) {
        if (callback == null) return;
        Object data = response.getBody();

        int code = readCode(response);
        if (data instanceof byte[]) {
            callback.onSuccess(
                    response.getUrl(), new ImageResult((byte[]) data, code));
        } else if (data instanceof Bitmap) {
            Bitmap sourceImage = null;
            // The source bitmap is attached only when the response really holds a Bitmap there;
            // otherwise the result carries null for it.
            if (response.getSourceBitmap() instanceof Bitmap) {
                sourceImage = (Bitmap) response.getSourceBitmap();
            }
            callback.onSuccess(
                    response.getUrl(),
                    new ImageResult((Bitmap) data, sourceImage, code));
        } else {
            callback.onError(0, ReflectHelper.decodeString(""), null);
        }
    }

    /**
     * Returns the Integer stored under a decoded header key, or 0 when there are no headers, the
     * key is absent or its value is not an Integer.
     */
    private int readCode(NetworkResponse response) {
        int code = 0;
        Map headers = response.getHeaders();
        if (headers != null) {
            Object obj  = headers.get(ReflectHelper.decodeString(""));
            if (obj != null && obj instanceof Integer) {
                code = (int) obj;
            }
        }
        return code;
    }

    /**
     * Null-safe relay, also used by the failure path of loadImage.
     */
    public void notifyError(int status, String tips, Throwable throwable, ImageCallback callback) {
        if (callback != null) {
            callback.onError(status, tips, throwable);
        }
    }

    public void loadImage(
            ImageRequestSpec spec,
            ImageCallback callback,
            int outWidth,
            int outHeight,
            ImageView.ScaleType scaleType,
            String cacheKey,
            int rs,
            AdModel mAdModel) {

        // Returns at once; the callback runs later when the response arrives. A null or empty
        // cache key turns caching off, and RGB_565 decoding keeps no alpha channel.
        ImageLoaderManager.requestForUrl(spec.url)
                .requestUrl(spec.requestUrl)
                .width(outWidth)
                .height(outHeight)
                .maxWidth(DisplayUtils.getScreenWidth(AppContextHolder.getContext()))
                .maxHeight(DisplayUtils.getScreenHeight(AppContextHolder.getContext()))
                .cacheKey(cacheKey)
                .config(Bitmap.Config.RGB_565)
                .scaleType(scaleType)
                .cacheable(!TextUtils.isEmpty(cacheKey))
                .transformer(new BitmapTransformer() {
                    @Override
                    public Bitmap transform(Bitmap bitmap) {
                        // A non-positive rs skips BitmapProcessor and returns the bitmap as
                        // decoded; for example rs 0 leaves it unchanged, while rs 5 passes 5 to
                        // the processor.
                        if (rs <= 0) {
                            return bitmap;
                        }
                        return BitmapProcessor.process(
                                AppContextHolder.getContext(), bitmap, rs);
                    }
                })
                .callback(new StatsCallback(mAdModel, spec.url, new ResponseCallback() {
                    @Override
                    public void onFailure(int status, String tips, Throwable throwable) {
                        notifyError(status, tips, throwable, callback);
                    }

                    @Override
                    public void onSuccess(NetworkResponse response) {
                        deliverResult(response, callback);
                    }
                }));
    }
}
