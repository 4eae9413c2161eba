/*
 * Image-load callback that puts a loaded bitmap into an ImageView held only through a weak
 * reference, so the view can be collected while a load is pending. Load errors are ignored.
 */
package com.anythink.expressad.video.module.display;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.foundation.common.download.ImageLoadListener;
import com.anythink.expressad.foundation.model.Campaign2;

import java.lang.ref.WeakReference;

import strings.StringDecoder;

public class ImageViewCallback
implements ImageLoadListener {
    public static final String TAG = StringDecoder.decodeString("");
    public WeakReference<ImageView> imageView;
    private String imageUrl;
    private Campaign2 campaign;

    public ImageViewCallback(ImageView imageView) {
        this.imageView = new WeakReference<>(imageView);
    }

    public ImageViewCallback(ImageView imageView, Campaign2 campaign, String imageUrl) {
        this.imageView = new WeakReference<>(imageView);
        this.campaign = campaign;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onLoadError(String message, String url) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, String url) {
        // Null or recycled bitmaps and a cleared view reference are skipped; setVisibility(0) is
        // View.VISIBLE, so a hidden view appears once its image arrives.
        if (bitmap == null) {
            return;
        }
        try {
            if (this.imageView != null && this.imageView.get() != null && !bitmap.isRecycled()) {
                this.imageView.get().setImageBitmap(bitmap);
                this.imageView.get().setVisibility(0);
            }
            return;
        }
        catch (Throwable throwable) {
            // Stack traces are printed only when ExpressConstants.enableFeature is set; otherwise
            // the failure is dropped silently.
            if (ExpressConstants.enableFeature) {
                throwable.printStackTrace();
            }
            return;
        }
    }
}
