/*
 * Paints two regions of a fixed-size rectangle, split by a slanted band, and fills each region
 * either with one parsed colour or with its own bitmap. A caller gets a SlantedDrawableBuilderImpl
 * from builder() and sets width, height, style, slant offset, gap, bitmaps and colour mode on it.
 * build() then copies those values into a new drawable through the builder's static accessors. On
 * each draw the base ShapeDrawable paints its RectShape first, and style then picks the geometry:
 * 1 splits top from bottom, and any other value splits left from right.
 */
package com.anythink.expressad.video.dynview.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import app.strings.ReflectHelper;

public final class SlantedDrawable extends ShapeDrawable {
    private Bitmap topBitmap;
    private Bitmap bottomBitmap;
    private int style;
    private float width;
    private float height;
    private Paint paint;
    private boolean useColor = false;
    private int slantOffset;
    private int gap;

    /**
     * Copies all builder state once, so later changes to the builder do not affect a drawable that
     * is already built. A single Paint, set to fill with anti-aliased edges, is reused by every
     * fill.
     */
    private SlantedDrawable(SlantedDrawableBuilderImpl slantedDrawableBuilderImpl) {
        // The RectShape comes from the builder, so every drawable built from the same builder
        // shares one RectShape instance.
        super(SlantedDrawableBuilderImpl.getShape(slantedDrawableBuilderImpl));
        this.topBitmap = SlantedDrawableBuilderImpl.getTopBitmap(slantedDrawableBuilderImpl);
        this.bottomBitmap = SlantedDrawableBuilderImpl.getBottomBitmap(slantedDrawableBuilderImpl);
        this.useColor = SlantedDrawableBuilderImpl.isUseColor(slantedDrawableBuilderImpl);
        this.style = SlantedDrawableBuilderImpl.getStyle(slantedDrawableBuilderImpl);
        this.slantOffset = SlantedDrawableBuilderImpl.getSlantOffset(slantedDrawableBuilderImpl);
        this.gap = SlantedDrawableBuilderImpl.getGap(slantedDrawableBuilderImpl);
        this.height = SlantedDrawableBuilderImpl.getHeight(slantedDrawableBuilderImpl);
        this.width = SlantedDrawableBuilderImpl.getWidth(slantedDrawableBuilderImpl);
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    /**
     * Public entry used by build(). The byte argument is ignored and only gives this constructor a
     * signature distinct from the private one.
     */
    public SlantedDrawable(SlantedDrawableBuilderImpl slantedDrawableBuilderImpl, byte b) {
        this(slantedDrawableBuilderImpl);
    }

    /**
     * A new builder starts with slant offset 100, gap 10, style 0 (the left/right split), width
     * and height 0, no bitmaps and colour mode off. If width and height stay at 0, every path is
     * degenerate and nothing is filled.
     */
    public static SlantedDrawableBuilderImpl builder() {
        return new SlantedDrawableBuilderImpl((byte) 0);
    }

    /**
     * Top/bottom split, with the same geometry as style 1 in draw. The top region's lower edge
     * runs from height/2 + slantOffset - gap on the left to height/2 - slantOffset - gap on the
     * right, and the bottom region starts 2 * gap lower on both edges. With height 400, offset 100
     * and gap 10, the top edge goes from y=290 to y=90 and the bottom from 310 to 110, leaving a
     * 20-pixel band.
     */
    private void drawLeftSlant(Canvas canvas) {
        float f2 = this.height / 2.0f;
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.lineTo(0.0f, (f2 + this.slantOffset) - this.gap);
        path.lineTo(this.width, (f2 - this.slantOffset) - this.gap);
        path.lineTo(this.width, 0.0f);
        if (this.useColor) {
            try {
                fillColor(canvas, path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.topBitmap != null && !this.topBitmap.isRecycled()) {
            try {
                fillBitmap(canvas, path, this.topBitmap);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        Path path2 = new Path();
        path2.moveTo(0.0f, f2 + this.slantOffset + this.gap);
        path2.lineTo(0.0f, this.height);
        path2.lineTo(this.width, this.height);
        path2.lineTo(this.width, (f2 - this.slantOffset) + this.gap);
        // In colour mode the method returns after the bottom fill whether or not it threw, so the
        // bitmap branch below runs only in bitmap mode.
        if (this.useColor) {
            try {
                fillColor(canvas, path2);
                return;
            } catch (Exception e3) {
                e3.printStackTrace();
                return;
            }
        }
        Bitmap bitmap = this.bottomBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                fillBitmap(canvas, path2, this.bottomBitmap);
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    /**
     * Parses the colour string on every call. Color.parseColor throws IllegalArgumentException for
     * a string it cannot parse; the callers' catch blocks absorb it and that region is left
     * unpainted.
     */
    private void fillColor(Canvas canvas, Path path) {
        this.paint.setColor(Color.parseColor(ReflectHelper.decodeString("")));
        canvas.drawPath(path, this.paint);
    }

    /**
     * With no local matrix, the shader draws the bitmap at its own pixel size anchored at the
     * canvas origin, not scaled to width or height. CLAMP repeats the edge pixels wherever the
     * path reaches past the bitmap. The shader stays on the shared paint afterwards, but useColor
     * is set only at construction, so on one instance colour fills never follow bitmap fills.
     */
    private void fillBitmap(Canvas canvas, Path path, Bitmap bitmap) {
        if (canvas != null && bitmap != null && !bitmap.isRecycled()) {
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.paint.setShader(bitmapShader);
            canvas.drawPath(path, this.paint);
        }
    }

    /**
     * Left/right split, with the same geometry as the non-1 branch of draw. The left region's
     * right edge runs from width/2 - slantOffset - gap at the bottom to width/2 + slantOffset -
     * gap at the top, and the right region starts 2 * gap further right. With width 600, offset
     * 100 and gap 10, the left region ends at x=190 at the bottom and x=390 at the top; the right
     * region begins at 210 and 410.
     */
    private void drawRightSlant(Canvas canvas) {
        float f2 = this.width / 2.0f;
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.lineTo(0.0f, this.height);
        path.lineTo((f2 - this.slantOffset) - this.gap, this.height);
        path.lineTo((f2 + this.slantOffset) - this.gap, 0.0f);
        if (this.useColor) {
            try {
                fillColor(canvas, path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.topBitmap != null && !this.topBitmap.isRecycled()) {
            try {
                fillBitmap(canvas, path, this.topBitmap);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        Path path2 = new Path();
        path2.moveTo(f2 + this.slantOffset + this.gap, 0.0f);
        path2.lineTo(this.width, 0.0f);
        path2.lineTo(this.width, this.height);
        path2.lineTo((f2 - this.slantOffset) + this.gap, this.height);
        if (this.useColor) {
            try {
                fillColor(canvas, path2);
                return;
            } catch (Exception e3) {
                e3.printStackTrace();
                return;
            }
        }
        Bitmap bitmap = this.bottomBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                fillBitmap(canvas, path2, this.bottomBitmap);
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // The base class draws its RectShape first, so the slanted fills land on top of it and
        // what it painted shows through the gap band. Width and height come from the builder, not
        // from getBounds(), so the shapes do not follow bounds changes.
        super.draw(canvas);
        // Only style 1 gives the top/bottom split. Style 0 (the builder default) and every other
        // value fall to the left/right branch.
        if (this.style == 1) {
            float f2 = this.height / 2.0f;
            Path path = new Path();
            path.moveTo(0.0f, 0.0f);
            path.lineTo(0.0f, (f2 + this.slantOffset) - this.gap);
            path.lineTo(this.width, (f2 - this.slantOffset) - this.gap);
            path.lineTo(this.width, 0.0f);
            // useColor picks the source for both regions: in colour mode both use the parsed
            // colour and the bitmaps are ignored. Otherwise a region whose bitmap is null or
            // recycled is skipped, so recycling a bitmap leaves only that region unfilled.
            if (this.useColor) {
                try {
                    fillColor(canvas, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.topBitmap != null && !this.topBitmap.isRecycled()) {
                try {
                    fillBitmap(canvas, path, this.topBitmap);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            Path path2 = new Path();
            path2.moveTo(0.0f, f2 + this.slantOffset + this.gap);
            path2.lineTo(0.0f, this.height);
            path2.lineTo(this.width, this.height);
            path2.lineTo(this.width, (f2 - this.slantOffset) + this.gap);
            // The bottom region has its own try block, so an exception while filling the top
            // region still lets this one be drawn.
            if (this.useColor) {
                try {
                    fillColor(canvas, path2);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } else {
                Bitmap bitmap = this.bottomBitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    try {
                        fillBitmap(canvas, path2, this.bottomBitmap);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
            }
        } else {
            // The left/right polygons are built from the horizontal midpoint, matching
            // drawRightSlant.
            float f3 = this.width / 2.0f;
            Path path3 = new Path();
            path3.moveTo(0.0f, 0.0f);
            path3.lineTo(0.0f, this.height);
            path3.lineTo((f3 - this.slantOffset) - this.gap, this.height);
            path3.lineTo((f3 + this.slantOffset) - this.gap, 0.0f);
            if (this.useColor) {
                try {
                    fillColor(canvas, path3);
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            } else if (this.topBitmap != null && !this.topBitmap.isRecycled()) {
                try {
                    fillBitmap(canvas, path3, this.topBitmap);
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            }
            Path path4 = new Path();
            path4.moveTo(f3 + this.slantOffset + this.gap, 0.0f);
            path4.lineTo(this.width, 0.0f);
            path4.lineTo(this.width, this.height);
            path4.lineTo((f3 - this.slantOffset) + this.gap, this.height);
            if (this.useColor) {
                try {
                    fillColor(canvas, path4);
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
            } else {
                Bitmap bitmap2 = this.bottomBitmap;
                if (bitmap2 != null && !bitmap2.isRecycled()) {
                    try {
                        fillBitmap(canvas, path4, this.bottomBitmap);
                    } catch (Exception e8) {
                        e8.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final int getOpacity() {
        // Reports PixelFormat.TRANSLUCENT (-3) in both fill modes, so the framework never treats
        // this drawable as opaque.
        return -3;
    }

    /**
     * Each setter returns the builder so calls can be chained before build(). None of them checks
     * its argument, so negative sizes or offsets go straight into the path geometry.
     */
    public interface SlantedDrawableBuilder {
        SlantedDrawableBuilder enableColor();

        SlantedDrawableBuilder setWidth(float f2);

        SlantedDrawableBuilder setStyle(int i);

        SlantedDrawableBuilder setTopBitmap(Bitmap bitmap);

        SlantedDrawableBuilder setHeight(float f2);

        SlantedDrawableBuilder setSlantOffset(int i);

        SlantedDrawableBuilder setBottomBitmap(Bitmap bitmap);

        SlantedDrawable build();

        SlantedDrawableBuilder setGap(int i);
    }

    /**
     * Holds the settings until build(). build() can be called more than once, and each drawable
     * gets a copy of the values at that moment.
     */
    public static final class SlantedDrawableBuilderImpl implements SlantedDrawableBuilder {
        private Bitmap topBitmap;
        private Bitmap bottomBitmap;
        private boolean useColor;
        private int style;
        private float width;
        private float height;
        private int slantOffset;
        private int gap;
        private RectShape shape;

        private SlantedDrawableBuilderImpl() {
            this.shape = new RectShape();
            this.slantOffset = 100;
            this.gap = 10;
        }

        public SlantedDrawableBuilderImpl(byte b) {
            this();
        }

        /**
         * These static accessors let the drawable's constructor read the builder's private fields;
         * each returns the field of the builder passed in.
         */
        public static RectShape getShape(SlantedDrawableBuilderImpl slantedDrawableBuilderImpl) {
            return slantedDrawableBuilderImpl.shape;
        }

        public static Bitmap getTopBitmap(SlantedDrawableBuilderImpl slantedDrawableBuilderImpl) {
            return slantedDrawableBuilderImpl.topBitmap;
        }

        public static Bitmap getBottomBitmap(SlantedDrawableBuilderImpl slantedDrawableBuilderImpl) {
            return slantedDrawableBuilderImpl.bottomBitmap;
        }

        public static boolean isUseColor(SlantedDrawableBuilderImpl slantedDrawableBuilderImpl) {
            return slantedDrawableBuilderImpl.useColor;
        }

        public static int getStyle(SlantedDrawableBuilderImpl slantedDrawableBuilderImpl) {
            return slantedDrawableBuilderImpl.style;
        }

        public static int getSlantOffset(SlantedDrawableBuilderImpl slantedDrawableBuilderImpl) {
            return slantedDrawableBuilderImpl.slantOffset;
        }

        public static int getGap(SlantedDrawableBuilderImpl slantedDrawableBuilderImpl) {
            return slantedDrawableBuilderImpl.gap;
        }

        public static float getWidth(SlantedDrawableBuilderImpl slantedDrawableBuilderImpl) {
            return slantedDrawableBuilderImpl.width;
        }

        public static float getHeight(SlantedDrawableBuilderImpl slantedDrawableBuilderImpl) {
            return slantedDrawableBuilderImpl.height;
        }

        @Override
        public final SlantedDrawableBuilder enableColor() {
            this.useColor = true;
            return this;
        }

        @Override
        public final SlantedDrawableBuilder setWidth(float f2) {
            this.width = f2;
            return this;
        }

        @Override
        public final SlantedDrawableBuilder setStyle(int i) {
            this.style = i;
            return this;
        }

        @Override
        public final SlantedDrawableBuilder setTopBitmap(Bitmap bitmap) {
            this.topBitmap = bitmap;
            return this;
        }

        @Override
        public final SlantedDrawableBuilder setHeight(float f2) {
            this.height = f2;
            return this;
        }

        @Override
        public final SlantedDrawableBuilder setSlantOffset(int i) {
            // The two ends of the dividing line differ by 2 * slantOffset along the split axis,
            // for example 200 pixels with the default of 100.
            this.slantOffset = i;
            return this;
        }

        @Override
        public final SlantedDrawableBuilder setBottomBitmap(Bitmap bitmap) {
            this.bottomBitmap = bitmap;
            return this;
        }

        @Override
        public final SlantedDrawable build() {
            return new SlantedDrawable(this, (byte) 0);
        }

        @Override
        public final SlantedDrawableBuilder setGap(int i) {
            // Each region stops gap pixels short of the centre line, so the band between them is 2
            // * gap wide, 20 with the default of 10.
            this.gap = i;
            return this;
        }
    }
}
