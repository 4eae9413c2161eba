/*
 * Decodes images at reduced resolution and blurs bitmaps. Each decoder makes two passes. A
 * bounds-only decode fills outWidth and outHeight, calculateInSampleSize turns them and the
 * caller's limits into a power-of-two factor, and a second decode builds the smaller bitmap.
 * blurBitmap shrinks the input to a third, blurs it with RenderScript's intrinsic blur and darkens
 * it, and blurAsync runs it as a task and reports through BlurCallback. fastBlur is a pure-Java
 * stack blur that writes back into its input, and getImageSize reads only a file's dimensions.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.io.FileDescriptor;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.report2.EventReporter;
import app.strings.ReflectHelper;

/**
 * 图片处理工具（采样、模糊、尺寸获取）
 */
public final class BitmapUtils {

    /**
     * Doubles the factor while both scaled sides still exceed their limits, so the result is the
     * smallest power of two that brings at least one side down to its limit. Example: 4000x3000
     * with limits 1000x1000 gives 2000x1500 at 2, then 1000x750 at 4, where 1000 is no longer
     * above 1000, so 4 is returned. A failed bounds decode reports sizes of -1, which never pass
     * the test, so the result is 1.
     */
    private static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        // When only one limit is non-positive, that side's test holds until the factor exceeds its
        // size, so the other limit normally decides the factor.
        if (reqWidth <= 0 && reqHeight <= 0) {
            return 1;
        }

        int inSampleSize = 1;
        while (width / inSampleSize > reqWidth && height / inSampleSize > reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * The first pass sets inJustDecodeBounds, so only dimensions are read and no pixel memory is
     * allocated. The flag must be cleared before the second pass, or that pass would also return
     * no bitmap. Any Throwable, OutOfMemoryError included, is printed and turns into null.
     */
    private static Bitmap decodeResourceSampled(Context context, int resId, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), resId, options);
            options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeResource(context.getResources(), resId, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 使用 RenderScript 进行高斯模糊
     */
    public static Bitmap blurBitmap(Context context, Bitmap input) {
        // A recycled bitmap cannot be read, so an event carrying the current session id is
        // reported and null is returned. A null input throws NullPointerException here, before the
        // try.
        if (input.isRecycled()) {
            EventReporter.reportRawTriple(
                    ReflectHelper.decode(""), ReflectHelper.decode(""), SdkCore.getInstance().getSessionId());
            return null;
        }

        RenderScript rs = null;
        ScriptIntrinsicBlur blurScript = null;
        Allocation in = null;
        Allocation out = null;
        Bitmap output = null;

        try {
            int width = input.getWidth();
            int height = input.getHeight();
            // A third-size copy cuts the pixel work about ninefold. An input under 3 pixels on
            // either side gives a 0 size, createBitmap throws, and the catch returns null.
            int scaledWidth = width / 3;
            int scaledHeight = height / 3;

            output = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(context);
            blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            in = Allocation.createFromBitmap(rs, Bitmap.createScaledBitmap(input, scaledWidth, scaledHeight, true));
            out = Allocation.createFromBitmap(rs, output);

            // 25 is the largest radius ScriptIntrinsicBlur accepts; setRadius rejects values that
            // are not above 0 or that exceed 25.
            float radius = 25.0f;
            blurScript.setRadius(radius);
            blurScript.setInput(in);
            blurScript.forEach(out);
            // forEach fills only the output allocation, so copyTo is needed to move the pixels
            // into the Bitmap that is returned.
            out.copyTo(output);

            Canvas canvas = new Canvas(output);
            // Paints black at alpha 0x33 (51 of 255, about 20%) over the whole image to darken the
            // blur evenly.
            canvas.drawColor(0x33000000);

            return output;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        } finally {
            // Each release has its own try, so a failure destroying one object does not skip the
            // rest. The returned bitmap is left alone because it belongs to the caller.
            try {
                if (rs != null) rs.destroy();
            } catch (Throwable ignored) {}
            try {
                if (blurScript != null) blurScript.destroy();
            } catch (Throwable ignored) {}
            try {
                if (in != null) in.destroy();
            } catch (Throwable ignored) {}
            try {
                if (out != null) out.destroy();
            } catch (Throwable ignored) {}
        }
    }

    /**
     * 快速模糊算法
     */
    private static Bitmap fastBlur(Bitmap input) {
        // Blurs red, green and blue and keeps each pixel's alpha. A horizontal pass fills the
        // per-channel arrays, and a vertical pass writes back into pixels, which are then stored
        // into the same Bitmap it was given.
        Bitmap bitmap = input;
        int radius = 25;
        int width = input.getWidth();
        int height = input.getHeight();
        int[] pixels = new int[width * height];
        input.getPixels(pixels, 0, width, 0, 0, width, height);

        int widthMinusOne = width - 1;
        int heightMinusOne = height - 1;
        int size = width * height;
        int radiusPlusOne = radius + 1;
        int[] redSum = new int[size];
        int[] greenSum = new int[size];
        int[] blueSum = new int[size];
        // Caches, per column in the first pass and per row in the second, the clamped index of the
        // sample entering the window. It is filled only on the first row or column and reused
        // after that.
        int[] maxRadius = new int[Math.max(width, height)];
        // Weights rise from 1 at the window edges to 26 at the centre and sum to 26 x 26 = 676.
        // div maps any weighted sum up to 255 x 676 straight to its average without a division per
        // pixel.
        int divisor = radiusPlusOne * radiusPlusOne;
        int[] div = new int[256 * divisor];

        for (int i = 0; i < 256 * divisor; ++i) {
            div[i] = i / divisor;
        }

        // Ring buffer of the 51 (2 x 25 + 1) RGB samples currently in the window; stackPointer
        // marks the centre.
        int[][] stack = new int[radius + radius + 1][3];
        int stackPointer;
        int stackStart;
        int sumRed;
        int sumGreen;
        int sumBlue;
        int sumOutRed;
        int sumOutGreen;
        int sumOutBlue;
        int sumInRed;
        int sumInGreen;
        int sumInBlue;
        int radiusPlusOne2;
        int[] stackIndex;
        int pixelIndex = 0;
        int yi = 0;

        // Each row's window is primed with the first pixel repeated on the left, since indices
        // clamp at 0. sumOut holds the centre and left half, and sumIn holds the right half.
        for (int y = 0; y < height; ++y) {
            sumRed = 0;
            sumGreen = 0;
            sumBlue = 0;
            sumOutRed = 0;
            sumOutGreen = 0;
            sumOutBlue = 0;
            sumInRed = 0;
            sumInGreen = 0;
            sumInBlue = 0;

            for (int i = -radius; i <= radius; ++i) {
                int pixel = pixels[pixelIndex + Math.min(widthMinusOne, Math.max(i, 0))];
                int[] stackEntry = stack[i + radius];
                stackEntry[0] = (pixel & 0x00FF0000) >> 16;
                stackEntry[1] = (pixel & 0x0000FF00) >> 8;
                stackEntry[2] = (pixel & 0x000000FF);

                radiusPlusOne2 = radiusPlusOne - Math.abs(i);
                sumRed += stackEntry[0] * radiusPlusOne2;
                sumGreen += stackEntry[1] * radiusPlusOne2;
                sumBlue += stackEntry[2] * radiusPlusOne2;

                if (i > 0) {
                    sumInRed += stackEntry[0];
                    sumInGreen += stackEntry[1];
                    sumInBlue += stackEntry[2];
                } else {
                    sumOutRed += stackEntry[0];
                    sumOutGreen += stackEntry[1];
                    sumOutBlue += stackEntry[2];
                }
            }

            stackPointer = radius;

            // For each step right, the averaged sum is stored and the left half's total is
            // subtracted, because every left sample loses one weight. The oldest sample is swapped
            // for the pixel radius+1 ahead and the right half's total is added, then the new
            // centre moves from sumIn to sumOut.
            for (int x = 0; x < width; ++x) {
                redSum[pixelIndex] = div[sumRed];
                greenSum[pixelIndex] = div[sumGreen];
                blueSum[pixelIndex] = div[sumBlue];
                sumRed -= sumOutRed;
                sumGreen -= sumOutGreen;
                sumBlue -= sumOutBlue;
                stackStart = stackPointer - radius + (radius + radius + 1);
                stackIndex = stack[stackStart % (radius + radius + 1)];
                sumOutRed -= stackIndex[0];
                sumOutGreen -= stackIndex[1];
                sumOutBlue -= stackIndex[2];

                if (y == 0) {
                    maxRadius[x] = Math.min(x + radius + 1, widthMinusOne);
                }

                int pixel2 = pixels[yi + maxRadius[x]];
                stackIndex[0] = (pixel2 & 0x00FF0000) >> 16;
                stackIndex[1] = (pixel2 & 0x0000FF00) >> 8;
                stackIndex[2] = (pixel2 & 0x000000FF);
                sumInRed += stackIndex[0];
                sumInGreen += stackIndex[1];
                sumInBlue += stackIndex[2];
                sumRed += sumInRed;
                sumGreen += sumInGreen;
                sumBlue += sumInBlue;
                ++stackPointer;
                stackPointer %= radius + radius + 1;
                stackIndex = stack[stackPointer % (radius + radius + 1)];
                sumOutRed += stackIndex[0];
                sumOutGreen += stackIndex[1];
                sumOutBlue += stackIndex[2];
                sumInRed -= stackIndex[0];
                sumInGreen -= stackIndex[1];
                sumInBlue -= stackIndex[2];
                ++pixelIndex;
            }

            yi += width;
        }

        // The vertical pass slides the same window down each column over the horizontal results.
        // yp steps by whole rows, so yi addresses column x.
        for (int x = 0; x < width; ++x) {
            sumRed = 0;
            sumGreen = 0;
            sumBlue = 0;
            sumOutRed = 0;
            sumOutGreen = 0;
            sumOutBlue = 0;
            sumInRed = 0;
            sumInGreen = 0;
            sumInBlue = 0;
            int yp = -radius * width;

            for (int i = -radius; i <= radius; ++i) {
                yi = Math.max(0, yp) + x;
                int[] stackEntry = stack[i + radius];
                stackEntry[0] = redSum[yi];
                stackEntry[1] = greenSum[yi];
                stackEntry[2] = blueSum[yi];
                radiusPlusOne2 = radiusPlusOne - Math.abs(i);
                sumRed += redSum[yi] * radiusPlusOne2;
                sumGreen += greenSum[yi] * radiusPlusOne2;
                sumBlue += blueSum[yi] * radiusPlusOne2;

                if (i > 0) {
                    sumInRed += stackEntry[0];
                    sumInGreen += stackEntry[1];
                    sumInBlue += stackEntry[2];
                } else {
                    sumOutRed += stackEntry[0];
                    sumOutGreen += stackEntry[1];
                    sumOutBlue += stackEntry[2];
                }

                // yp stops advancing at the last row. For example, height 10 gives 34 steps from
                // -25 rows, which leaves yp on row 9, so short images are never read past their
                // end.
                if (i < heightMinusOne) {
                    yp += width;
                }
            }

            yi = x;
            stackPointer = radius;

            for (int y = 0; y < height; ++y) {
                pixels[yi] = pixels[yi] & 0xFF000000 | div[sumRed] << 16 | div[sumGreen] << 8 | div[sumBlue];
                sumRed -= sumOutRed;
                sumGreen -= sumOutGreen;
                sumBlue -= sumOutBlue;
                stackStart = stackPointer - radius + (radius + radius + 1);
                stackIndex = stack[stackStart % (radius + radius + 1)];
                sumOutRed -= stackIndex[0];
                sumOutGreen -= stackIndex[1];
                sumOutBlue -= stackIndex[2];

                if (x == 0) {
                    maxRadius[y] = Math.min(y + radiusPlusOne, heightMinusOne) * width;
                }

                int pixel3 = maxRadius[y] + x;
                stackIndex[0] = redSum[pixel3];
                stackIndex[1] = greenSum[pixel3];
                stackIndex[2] = blueSum[pixel3];
                sumInRed += stackIndex[0];
                sumInGreen += stackIndex[1];
                sumInBlue += stackIndex[2];
                sumRed += sumInRed;
                sumGreen += sumInGreen;
                sumBlue += sumInBlue;
                ++stackPointer;
                // 25 + 26 is 51, the ring length while radius is 25, so this wraps like the first
                // pass.
                stackPointer %= 25 + 26;
                stackIndex = stack[stackPointer];
                sumOutRed += stackIndex[0];
                sumOutGreen += stackIndex[1];
                sumOutBlue += stackIndex[2];
                sumInRed -= stackIndex[0];
                sumInGreen -= stackIndex[1];
                sumInBlue -= stackIndex[2];
                yi += width;
            }
        }

        // setPixels throws IllegalStateException on an immutable bitmap, and this method does not
        // catch it.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static Bitmap decodeFileDescriptorSampled(FileDescriptor fd, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fd, null, options);
            options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFileDescriptor(fd, null, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An OutOfMemoryError is swallowed without printing, and null comes back because bitmap is
     * still unset when either decode throws.
     */
    private static Bitmap decodeFileSampled(String path, int maxWidth, int maxHeight) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
            return bitmap;
        } catch (OutOfMemoryError ignored) {
            // could not allocate memory
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Gets blurAsync's outcome: onSuccess with the blurred bitmap, or onFailed when blurBitmap
     * returned null.
     */
    public interface BlurCallback {
        void onSuccess(Bitmap bitmap);
        void onFailed();
    }

    /**
     * The blur runs inside the task passed to SdkCore.postIoTask, and its result is handed back
     * through runOnMain. With a null callback the blur still runs but nothing is reported.
     */
    public static void blurAsync(final Context context, final Bitmap bitmap, final BlurCallback callback) {
        SdkCore.getInstance();
        SdkCore.postIoTask(new Runnable() {
            @Override
            public void run() {
                final Bitmap blurred = blurBitmap(context, bitmap);
                SdkCore.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null && blurred != null) {
                            callback.onSuccess(blurred);
                        } else if (callback != null) {
                            callback.onFailed();
                        }
                    }
                });
            }
        });
    }

    /**
     * Only the header is read, so no pixels are loaded. A file that cannot be decoded gives {-1,
     * -1} because BitmapFactory sets both sizes to -1; null comes back only when an error is
     * thrown.
     */
    public static int[] getImageSize(String filePath) {

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            int[] xy = {
                    options.outWidth,
                    options.outHeight
            };
            return xy;
        } catch (OutOfMemoryError ignored) {
            // could not allocate memory
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


        return null;
    }

}
