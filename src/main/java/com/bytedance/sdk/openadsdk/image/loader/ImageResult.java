/*
 * Holds one loaded image, either as encoded bytes or as a decoded Bitmap with an optional source
 * bitmap, together with the response code. Each constructor fills one form only. getBytes can
 * derive bytes from the bitmap on first request and then keeps them.
 */
package com.bytedance.sdk.openadsdk.image.loader;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.utils.BitmapUtils;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.List;
import java.util.Map;

import app.strings.ReflectHelper;

/**
 * Result of an image load: either encoded bytes or a decoded bitmap.
 */
public class ImageResult {
    // Filled lazily from the bitmap when missing.
    private byte[] bytes = null;
    private Bitmap bitmap;
    private Bitmap sourceBitmap;

    private List<Object> extras = null;
    private Map<String, String> headers = null;
    public int code = 0;

    /**
     * Bytes form: bitmap and source bitmap stay null, so getBitmap returns null for such results.
     */
    public ImageResult(byte[] bytes, int code) {
        this.bitmap = null;
        this.sourceBitmap = null;
        this.bytes = bytes;
        this.code = code;
    }

    public ImageResult(Bitmap bitmap, Bitmap sourceBitmap, int code) {
        this.sourceBitmap = sourceBitmap;
        this.bitmap = bitmap;
        this.code = code;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Encodes the bitmap once and caches the array. If encoding runs out of memory, the error is
     * logged, null is returned, and the next call tries again.
     */
    public byte[] getBytes() {
        try {
            if (bytes == null) {
                bytes = BitmapUtils.toByteArray(bitmap);
            }
        } catch (OutOfMemoryError e) {
            Logger2.error(ReflectHelper.decodeString(""), e.getMessage());
        }
        return bytes;
    }

    /**
     * True for any bitmap or for a non-empty byte array; a zero-length array counts as no data.
     */
    public boolean hasData() {
        if (bitmap != null) return true;
        if (bytes != null && bytes.length > 0) return true;
        return false;
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

}
