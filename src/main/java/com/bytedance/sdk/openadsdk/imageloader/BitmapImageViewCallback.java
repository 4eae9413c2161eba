/*
 * Shows a downloaded bitmap in an ImageView once a load succeeds. create wraps a new instance in a
 * StatsCallback built from the ad model and URL, and callers receive that wrapper. onSuccess sets
 * the image directly when it runs on the main thread and posts it there from any other thread.
 * Failures change nothing.
 */
package com.bytedance.sdk.openadsdk.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.fetch.NetworkResponse;
import com.bytedance.sdk.component.fetch.ResponseCallback;
import com.bytedance.sdk.openadsdk.core.HandlerHolder;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.lang.ref.WeakReference;

import strings.StringDecoder;

public class BitmapImageViewCallback implements ResponseCallback<Bitmap> {

    /**
     * Weak, so a pending load does not keep the view alive; once the view is collected, onSuccess
     * returns without doing anything.
     */
    private final WeakReference<ImageView> imageViewRef;
    private final String key = StringDecoder.decodeString("");
    private BitmapImageViewCallback(ImageView imageView) {
        imageViewRef = new WeakReference<>(imageView);
    }

    public static ResponseCallback create( AdModel adModel, String url, ImageView view) {
        BitmapImageViewCallback imageViewCallback = new BitmapImageViewCallback(
                view);

        return new StatsCallback<>(adModel, url,
                imageViewCallback);
    }

    /**
     * Nothing is shown or cleared on failure, so the view keeps whatever it displayed before.
     */
    @Override
    public void onFailure(int statusCode, String msg, @Nullable Throwable t) {}

    @Override
    public void onSuccess(NetworkResponse<Bitmap> response) {
        ImageView imageView = imageViewRef.get();
        if (null == imageView) {
            return;
        } else {
            // A null payload fails this instanceof check, so the view keeps its current image.
            if (response.getData() instanceof Bitmap) {
                Bitmap topBm = response.getData();
                if (ThreadUtils.isMainThread()) {
                    imageView.setImageBitmap(topBm);
                }else {
                    // Views must be updated on the main thread
                    HandlerHolder.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(topBm);
                        }
                    });
                }
            }
        }
    }
}
