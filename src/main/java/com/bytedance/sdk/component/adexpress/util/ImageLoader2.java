/*
 * Decodes raw image bytes into an ImageView, choosing the decoder by the format detected from the
 * leading header bytes. One detected type always goes through bitmap decoding at the target size.
 * Other types use ImageDecoder from API 28 and bitmap decoding below it.
 */
package com.bytedance.sdk.component.adexpress.util;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.component.image.loader.decode.BitmapDecoder;
import com.bytedance.sdk.component.utils.ImageTypes;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import app.strings.ReflectHelper;

public class ImageLoader2 {
    public static void loadImage(ImageView imageView, byte[] bytes, int targetWidth, int targetHeight) {
        final int headerSize = ImageTypes.getHeaderSize();
        // copyOfRange pads with zeros when the array is shorter than the header size, and bytes
        // must be non-null.
        byte[] imageHeaderBytes = Arrays.copyOfRange(bytes, 0, headerSize);
        final String type = ImageTypes.detectType(imageHeaderBytes);

        if (TextUtils.equals(ReflectHelper.decodeString("6cG9"), type)) {
            fallbackDecode(imageView, bytes, targetWidth, targetHeight);
        } else {
            decodeWithImageDecoder(imageView, bytes, targetWidth, targetHeight);
        }
    }

    private static void decodeWithImageDecoder(ImageView imageView, byte[] bytes, int targetWidth, int targetHeight) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
            try {
                // decodeDrawable can return an animated drawable, and on IOException the view
                // keeps its current image.
                Drawable drawable = ImageDecoder.decodeDrawable(source);
                imageView.setImageDrawable(drawable);
            } catch (IOException ioException) {

            }
        } else {
            decodeToBitmap(imageView, bytes, targetWidth, targetHeight);
        }
    }

    private static void decodeToBitmap(ImageView imageView, byte[] bytes, int targetWidth, int targetHeight) {
        // Decodes with ARGB_4444, two bytes per pixel, at the target width and height, and a null
        // bitmap leaves the view unchanged.
        BitmapDecoder bitmapDecoder = new BitmapDecoder(targetWidth, targetHeight,imageView.getScaleType(),
                Bitmap.Config.ARGB_4444,targetWidth,targetHeight);
        Bitmap bitmap = bitmapDecoder.decode(bytes);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    private static void fallbackDecode(ImageView imageView, byte[] bytes, int targetWidth, int targetHeight) {
        decodeToBitmap(imageView, bytes, targetWidth, targetHeight);
    }
}
