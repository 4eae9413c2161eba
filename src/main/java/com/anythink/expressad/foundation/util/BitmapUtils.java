/*
 * Builds masked or blurred copies of a bitmap: circleCrop keeps a disc, roundCorners keeps a
 * rounded rectangle, and blur runs a RenderScript Gaussian blur. Each allocates a fresh ARGB_4444
 * output and leaves the input untouched, except that roundCorners hands back the input object
 * itself when the radius is zero. Null or recycled input yields null, and thrown errors are caught
 * so callers get null or a bitmap rather than an exception.
 */
package com.anythink.expressad.foundation.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.anythink.core.common.config.SdkCore;

public final class BitmapUtils {
    public static Bitmap circleCrop(Bitmap bitmap) {
        Bitmap createBitmap = null;

        try {
            // The output is a square whose side is the source width; the source height is not
            // used, so a taller source is cut at the bottom and a shorter one leaves transparent
            // rows.
            if (bitmap != null && !bitmap.isRecycled()) {
                int width = bitmap.getWidth();
                Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(output);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // Integer halving sets centre and radius: width 100 gives a circle at (50, 50) of
                // radius 50, and width 101 gives the same circle, leaving the last column outside
                // it.
                canvas.drawCircle((float) (width / 2), (float) (width / 2), (float) (width / 2), paint);
                // SRC_IN keeps source pixels only where the circle was painted, so the disc acts
                // as an alpha mask; the source is drawn unscaled at the origin.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
                return output;
            }
        } catch (Throwable ignored) {
            ;
        }

        return createBitmap;
    }

    public static Bitmap roundCorners(Bitmap bitmapIn, int cornerRadius) {
        // A zero radius returns the very same object, not a copy, so recycling the result also
        // recycles the input.
        if (cornerRadius == 0) {
            return bitmapIn;
        } else {
            Bitmap bitmapOut = null;
            if (bitmapIn != null && !bitmapIn.isRecycled()) {
                try {
                    int width = bitmapIn.getWidth();
                    int height = bitmapIn.getHeight();
                    bitmapOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(bitmapOut);
                    Paint paint = new Paint();
                    Rect rect = new Rect(0, 0, width, height);
                    RectF rectF = new RectF(rect);
                    float r = (float) cornerRadius;
                    paint.setAntiAlias(true);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                    // Clears the canvas to fully transparent so everything outside the rounded
                    // rectangle stays see-through.
                    canvas.drawARGB(0, 0, 0, 0);
                    paint.setColor(-12434878);
                    // Only this shape's coverage and alpha carry into the result; its colour is
                    // replaced by the source pixels once SRC_IN is set.
                    canvas.drawRoundRect(rectF, r, r, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    // The same rect is used as source and destination, so the image is copied
                    // pixel for pixel with no scaling.
                    canvas.drawBitmap(bitmapIn, rect, rect, paint);
                } catch (Exception | Error ignored) {
                    // drawing failures are ignored
                }
            }
            // Null for null or recycled input; if drawing throws after allocation, the allocated
            // bitmap is still returned.
            return bitmapOut;
        }
    }

    @TargetApi(17)
    private static Bitmap blur(Bitmap bitmapIn) {
        try {
            if (bitmapIn != null && !bitmapIn.isRecycled()) {
                int width = bitmapIn.getWidth();
                int height = bitmapIn.getHeight();
                Bitmap bitmapOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                // A new RenderScript context is made on each call from the application context and
                // destroyed once the output has been copied out.
                RenderScript rs = RenderScript.create(SdkCore.getInstance().getAppContext());
                ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                Allocation allIn = Allocation.createFromBitmap(rs, bitmapIn);
                Allocation allOut = Allocation.createFromBitmap(rs, bitmapOut);
                // 25 is the largest radius ScriptIntrinsicBlur accepts.
                scriptIntrinsicBlur.setRadius(25.0F);
                scriptIntrinsicBlur.setInput(allIn);
                scriptIntrinsicBlur.forEach(allOut);
                // The blur writes into the output allocation; copyTo moves those pixels back into
                // bitmapOut.
                allOut.copyTo(bitmapOut);
                rs.destroy();
                return bitmapOut;
            } else {
                return null;
            }
        } catch (Throwable ignored) {
            return null;
        }
    }
}
