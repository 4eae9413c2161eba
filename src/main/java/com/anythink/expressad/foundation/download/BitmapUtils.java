/*
 * Converts files, resources and bitmaps into other bitmap forms. Most helpers catch their own
 * errors and return null or a placeholder rather than throw. When decodeFile runs out of memory it
 * clears BitmapCache's memory cache and retries with a smaller pixel config, which ties this class
 * to that cache.
 */
package com.anythink.expressad.foundation.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.foundation.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class BitmapUtils {

    /**
     * Computes two candidate sizes. One comes from the pixel budget: ceil(sqrt(w*h/maxPixels)).
     * The other comes from the width limit: the smaller of floor(w/maxWidth) and
     * floor(h/maxWidth). A limit of -1 turns that check off. Example: 1000x800 with maxPixels
     * 200000 gives ceil(sqrt(4)) = 2, and maxWidth 300 gives min(3, 2) = 2, so 2 is returned.
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int maxWidth, int maxPixels) {
        double actualWidth = options.outWidth;
        double actualHeight = options.outHeight;
        int initialSize;

        if (maxPixels == -1) {
            initialSize = 1;
        } else {
            initialSize = (int) Math.ceil(Math.sqrt(actualWidth * actualHeight / maxPixels));
        }

        int widthSize;

        if (maxWidth == -1) {
            widthSize = 128;
        } else {
            widthSize = (int) Math.min(Math.floor(actualWidth / maxWidth), Math.floor(actualHeight / maxWidth));
        }

        // A pixel-based size larger than the width-based one wins. Otherwise the width-based size
        // is used, unless the width limit is off.
        if (widthSize < initialSize) {
            return initialSize;
        }

        if (maxPixels == -1 && maxWidth == -1) {
            return 1;
        } else if (maxWidth == -1) {
            return initialSize;
        } else {
            return widthSize;
        }
    }

    /**
     * On any error, including running out of memory (after which it asks for garbage collection),
     * the result falls back to a 1x1 ALPHA_8 bitmap.
     */
    private static Bitmap decodeResourceSafe(Context context, int resId) {
        Bitmap bitmap = null;
        try {
            Resources resources = context.getResources();
            bitmap = BitmapFactory.decodeResource(resources, resId);
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Exception e) {
        }

        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        }
        return bitmap;
    }

    /**
     * Returns null for a missing or empty file, or when decoding fails.
     */
    public static Bitmap decodeFile(String filePath) {
        Bitmap bitmap = null;
        boolean available = FileUtils.isFileNotEmpty(filePath);
        if (available) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                // The bounds pass fills outWidth and outHeight without allocating pixels.
                // inSampleSize is left at its default, so the second pass decodes at full size.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                options.inJustDecodeBounds = false;
                options.inPurgeable = true;
                options.inInputShareable = true;
                options.inDither = true;
                bitmap = BitmapFactory.decodeFile(filePath, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                BitmapCache.clearMemory();
                try {
                    options.inPreferredConfig = Bitmap.Config.ARGB_4444;
                    bitmap = BitmapFactory.decodeFile(filePath, options);
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                } catch (OutOfMemoryError e1) {
                    e1.printStackTrace();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @SuppressLint("NewApi")
    private static Drawable createDrawable(Resources resources, Bitmap bitmap) {
        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * Compresses at quality 100 into memory and wraps a copy of the bytes in a new input stream.
     * Returns null if compression throws. Stack traces print only when
     * ExpressConstants.enableFeature is set.
     */
    public static InputStream toJpegStream(Bitmap bitmap) {
        ByteArrayInputStream bin = null;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bin = new ByteArrayInputStream(bos.toByteArray());
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.printStackTrace();
            }
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception e) {
                if (ExpressConstants.enableFeature) {
                    e.printStackTrace();
                }
            }
        }
        return bin;
    }

    /**
     * Cuts a square from the bitmap and masks it to a circle. A tall or square bitmap uses its top
     * square; a wide one uses its horizontal center. Example: 300x200 clips 50 from each side and
     * copies source (50,0,250,200) into a 200x200 output, using radius 100.
     */
    private static Bitmap toCircle(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;

        if (width <= height) {
            roundPx = width / 2;

            left = 0;
            top = 0;
            right = width;
            bottom = width;

            height = width;

            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;

            // The subtraction and halving are integer math before widening, so an odd difference
            // drops half a pixel: 301x200 clips 50.
            float clip = (width - height) / 2;

            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;

            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }

        Bitmap output;
        try {
            output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final int color = 0xff424242;
            Paint paint = new Paint();
            Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
            Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
            RectF rectF = new RectF(dst);

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0); // alpha channel
            paint.setColor(color);

            // A rounded rect whose radius is half its side is a filled circle. SRC_IN then keeps
            // bitmap pixels only where that circle was drawn.
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, src, dst, paint);
            return output;
        } catch (Throwable e) {
            return null;
        }
    }
}
