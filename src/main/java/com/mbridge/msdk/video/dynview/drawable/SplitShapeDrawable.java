/*
 * Draws a rectangle split into two slanted pieces with a thin gap between them, and fills each
 * piece with a solid color or with its own bitmap. ShapeBuilder collects the bitmaps, size,
 * orientation and solid flag, and build() copies them into the drawable's fields once, so changing
 * the builder later does not affect a drawable already built. On each draw the base rectangle is
 * painted first. draw() then builds two paths from width, height, slantPercent and slantOffset and
 * passes each to fillPath or drawBitmapPath, which share one Paint and one Matrix.
 */
package com.mbridge.msdk.video.dynview.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import app.strings.ReflectHelper;

public final class SplitShapeDrawable extends ShapeDrawable {

	/**
	 * Shared by both pieces; drawBitmapPath installs a fresh shader on every call, so the second
	 * piece never draws with the first bitmap's shader.
	 */
	private Paint paint;
	/**
	 * Scale applied to each bitmap shader; it is reset and rescaled per bitmap, but left as it was
	 * when a bitmap has a zero width or height.
	 */
	private Matrix matrix;
	private Bitmap leftBitmap;
	private Bitmap rightBitmap;
	private boolean useSolidColor = false;
	private int orientation;
	/**
	 * Distance each end of the cut moves from the center line, in pixels; the two ends move in
	 * opposite directions, which is what tilts the cut.
	 */
	private int slantPercent;// 斜率
	private int slantOffset;// 两块之间间隙的一半
    /**
     * Target size in pixels, used both for the cut geometry and for scaling bitmaps; it comes from
     * the builder, not from the drawable's bounds.
     */
    private float width;
    private float height;

	private SplitShapeDrawable(ShapeBuilder builder) {
		super(ShapeBuilder.getShape(builder));
		leftBitmap = ShapeBuilder.getLeftBitmap(builder);
		rightBitmap = ShapeBuilder.getRightBitmap(builder);
		useSolidColor = ShapeBuilder.isSolid(builder);
		orientation = ShapeBuilder.getOrientation(builder);
		slantPercent = ShapeBuilder.getSlantPercent(builder);
		slantOffset = ShapeBuilder.getSlantOffset(builder);
		width = ShapeBuilder.getWidth(builder);
		height = ShapeBuilder.getHeight(builder);
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		matrix = new Matrix();
	}

	public static ShapeBuilder newBuilder() {
		return new ShapeBuilder();
	}

	private void fillPath(Canvas canvas, Path path) {
		// Color.parseColor throws on an unparsable string; draw() catches that per piece so the
		// other piece still renders.
		paint.setColor(Color.parseColor(ReflectHelper.decodeString("")));
		canvas.drawPath(path, paint);
	}

	private void drawBitmapPath(Canvas canvas, Path path, Bitmap bitmap) {
	    // A missing or recycled input draws nothing, so that piece stays blank instead of
	    // throwing.
	    if(canvas == null || path == null || bitmap == null || bitmap.isRecycled()){
	        return;
        }
		if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
			// The larger ratio makes the bitmap cover the whole target and crops the overflow: for
			// a 200x100 target and a 100x100 bitmap the scale is max(2, 1) = 2, giving a 200x200
			// image anchored at the top-left whose lower half falls outside.
			float scale = Math.max(width / bitmap.getWidth(), height
                    / bitmap.getHeight());
			if(matrix == null)
			    matrix = new Matrix();
			matrix.reset();
			matrix.preScale(scale, scale);
		}
		// CLAMP stretches the edge pixels outward instead of tiling wherever the path extends past
		// the scaled bitmap.
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		canvas.drawPath(path, paint);
	}

	@Override
	public void draw(Canvas canvas) {
		// Paints the underlying RectShape with ShapeDrawable's own paint first, so both pieces are
		// drawn on top of it.
		super.draw(canvas);
		// Only 1 selects the top/bottom split; 0 and every other value fall through to the
		// left/right split.
		if (orientation == 1) { // 竖直
			float cHeight = height / 2.0f;
			Path path = new Path();
			// Top piece: its lower edge runs from y = h/2 + slant - offset on the left to h/2 -
			// slant - offset on the right, so with height 400, slant 100 and offset 10 it goes
			// from 290 to 90. The open path is closed implicitly when filled.
			path.moveTo(0.0f, 0.0f);
			path.lineTo(0.0f, cHeight + slantPercent - slantOffset);
			path.lineTo(width, cHeight - slantPercent - slantOffset);
			path.lineTo(width, 0.0f);
			if (useSolidColor) {
				// Each piece has its own try block, so a failure on one piece still lets the other
				// draw.
				try {
					fillPath(canvas, path);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				if (leftBitmap != null && !leftBitmap.isRecycled()) {
					try {
						drawBitmapPath(canvas, path, leftBitmap);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// The bottom piece uses the same line shifted down by 2 x offset. With the numbers
			// above its top edge runs from 310 to 110, which leaves a 20-pixel band between the
			// pieces.
			Path path1 = new Path();
			path1.moveTo(0.0f, cHeight + slantPercent + slantOffset);
			path1.lineTo(0.0f, height);
			path1.lineTo(width, height);
			path1.lineTo(width, cHeight - slantPercent + slantOffset);
			if (useSolidColor) {
				try {
					fillPath(canvas, path1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				if (rightBitmap != null && !rightBitmap.isRecycled()) {
					try {
						drawBitmapPath(canvas, path1, rightBitmap);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			float cWidth = width / 2.0f;
			Path path = new Path();
			// Left piece: its right edge runs from x = w/2 + slant - offset at the top to w/2 -
			// slant - offset at the bottom, so with width 400 it is at 290 on top and 90 at the
			// bottom.
			path.moveTo(0.0f, 0.0f);
			path.lineTo(0.0f, height);
			path.lineTo(cWidth - slantPercent - slantOffset, height);
			path.lineTo(cWidth + slantPercent - slantOffset, 0.0f);
			if (useSolidColor) {
				try {
					fillPath(canvas, path);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				if (leftBitmap != null && !leftBitmap.isRecycled()) {
					try {
						drawBitmapPath(canvas, path, leftBitmap);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// The right piece starts 2 x offset further right, at 310 on top and 110 at the
			// bottom, leaving the same gap.
			Path path1 = new Path();
			path1.moveTo(cWidth + slantPercent + slantOffset, 0.0f);
			path1.lineTo(width, 0.0f);
			path1.lineTo(width, height);
			path1.lineTo(cWidth - slantPercent + slantOffset, height);
			if (useSolidColor) {
				try {
					fillPath(canvas, path1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				if (rightBitmap != null && !rightBitmap.isRecycled()) {
					try {
						drawBitmapPath(canvas, path1, rightBitmap);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public static final class ShapeBuilder implements ShapeOptions {

		private Bitmap leftBitmap;

		private float width;
		private float height;

		private Bitmap rightBitmap;
		private RectShape shape;
		private boolean solid;
		private int orientation; // 0水平，1垂直
		/**
		 * No builder method changes these two fields, so every drawable built here gets 100 and
		 * 10.
		 */
		private int slantPercent = 100;// 斜率
		private int slantOffset = 10;// 两块之间间隙的一半

		private ShapeBuilder() {
			shape = new RectShape();
		}

		public static RectShape getShape(ShapeBuilder builder) {
			return builder.shape;
		}

		public static Bitmap getLeftBitmap(ShapeBuilder builder) {
			return builder.leftBitmap;
		}

		public static Bitmap getRightBitmap(ShapeBuilder builder) {
			return builder.rightBitmap;
		}

		public static boolean isSolid(ShapeBuilder builder) {
			return builder.solid;
		}

		public static int getOrientation(ShapeBuilder builder) {
			return builder.orientation;
		}

		public static int getSlantPercent(ShapeBuilder builder) {
			return builder.slantPercent;
		}

		public static int getSlantOffset(ShapeBuilder builder) {
			return builder.slantOffset;
		}

		public static float getWidth(ShapeBuilder builder){
		    return builder.width;
        }

        public static float getHeight(ShapeBuilder builder){
		    return builder.height;
        }


		/**
		 * Like setOrientation, this is not part of ShapeOptions yet returns ShapeOptions, so a
		 * chain through it cannot reach build(); the caller must keep the ShapeBuilder reference.
		 */
		public final ShapeOptions setWidth(float width) {
			this.width = width;
			return this;
		}

		public final ShapeOptions setOrientation(int orientation) {
			this.orientation = orientation;
			return this;
		}

		@Override
		public final ShapeOptions setLeftBitmap(Bitmap bitmap) {
			this.leftBitmap = bitmap;
			return this;
		}

		@Override
		public final ShapeOptions setSolid(boolean solid) {
			this.solid = solid;
			return this;
		}

		/**
		 * Copies the builder's current values into a new drawable, so one builder can produce
		 * several drawables.
		 */
		public final SplitShapeDrawable build() {
			return new SplitShapeDrawable(this);
		}

		@Override
		public ShapeOptions setHeight(float height) {
			this.height = height;
			return this;
		}

		@Override
		public ShapeOptions setRightBitmap(Bitmap bitmap) {
			this.rightBitmap = bitmap;
			return this;
		}

	}

	public interface ShapeOptions {
		ShapeOptions setLeftBitmap(Bitmap bitmap);

		ShapeOptions setRightBitmap(Bitmap bitmap);

		ShapeOptions setHeight(float height);

		ShapeOptions setSolid(boolean enable);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
