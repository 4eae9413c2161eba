/*
 * Builds a vertical progress widget from styled attributes: an optional text label above a bar
 * ranging from 0 to 100, with the label sliding along as progress grows. The constructor turns the
 * marker drawable into a bitmap, whose half-width insets the bar at both ends, and creates the two
 * children. setProgress only stores the value and requests layout. onMeasure then re-adds the
 * children and applies the stored progress, label offset and label text.
 */
package com.telvatro.phoneclean.ui.splash.views;

import static strings.StringDecoder.decodeString;

import com.telvatro.phoneclean.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import java.util.Objects;

public final class SplashProgressBar extends LinearLayout {

    /*<-------------------------------- Attr. --------------------------------->*/

    public boolean textHidden;
    public int textColor;
    public int barHeight;
    public float textSize;
    public Drawable textBackground;
    public Drawable progressDrawable;
    public Bitmap markerBitmap;

    /*<-------------------------------- Views. --------------------------------->*/

    public AppCompatTextView progressText;
    public ContentLoadingProgressBar progressBar;

    /**
     * Pixel width of one percent of the bar, recomputed on each measure; it is 0 until the first
     * pass.
     */
    public float pixelsPerPercent = 0;
    /**
     * Applied to the bar and label on the next measure, not at once.
     */
    public int progress = 0;

    public SplashProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Forcing left-to-right keeps the label's positive translationX moving in the same
        // direction the bar fills, even under right-to-left locales.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        setOrientation(LinearLayout.VERTICAL);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SplashProgressBar);
        Bitmap bitmap = null;
        Drawable progressMarker = typedArray.getDrawable(R.styleable.SplashProgressBar_progressMarker);

        if (progressMarker != null) {
            int width = progressMarker.getIntrinsicWidth();
            int height = progressMarker.getIntrinsicHeight();
            boolean isBitmapDrawable = progressMarker instanceof BitmapDrawable;

            // A BitmapDrawable without a bitmap leaves the marker empty.
            if (!isBitmapDrawable || ((BitmapDrawable) progressMarker).getBitmap() != null) {
                if (isBitmapDrawable) {
                    Bitmap originBitmap = ((BitmapDrawable) progressMarker).getBitmap();

                    if (originBitmap == null) {
                        throw new IllegalArgumentException(decodeString(""));

                    } else if (width == originBitmap.getWidth() && height == originBitmap.getHeight()) {
                        // The intrinsic size decides: a bitmap already at that size is reused,
                        // otherwise a filtered scaled copy is made.
                        bitmap = originBitmap;

                    } else {
                        bitmap = Bitmap.createScaledBitmap(originBitmap, width, height, true);
                    }
                } else {
                    // Other drawables are rendered into a new ARGB bitmap at their intrinsic size.
                    // Their bounds are saved and restored around the draw, so the drawable's own
                    // placement is left unchanged.
                    int oldLeft = progressMarker.getBounds().left;
                    int oldTop = progressMarker.getBounds().top;
                    int oldRight = progressMarker.getBounds().right;
                    int oldBottom = progressMarker.getBounds().bottom;
                    Bitmap base = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    progressMarker.setBounds(0, 0, width, height);
                    Canvas canvas = new Canvas(base);
                    progressMarker.draw(canvas);
                    progressMarker.setBounds(oldLeft, oldTop, oldRight, oldBottom);
                    bitmap = base;
                }
            }
        }

        markerBitmap = bitmap;
        progressDrawable = typedArray.getDrawable(R.styleable.SplashProgressBar_progressDrawable);
        textBackground = typedArray.getDrawable(R.styleable.SplashProgressBar_progressMarker);
        // Defaults are 20 px text, white text (-1 is 0xFFFFFFFF), a 40 px bar and a visible label.
        textSize = typedArray.getDimension(R.styleable.SplashProgressBar_progressTextSize, 20.0f);
        textHidden = typedArray.getBoolean(R.styleable.SplashProgressBar_progressTextHidden, false);
        textColor = typedArray.getColor(R.styleable.SplashProgressBar_progressTextColor, -1);
        barHeight = typedArray.getDimensionPixelSize(R.styleable.SplashProgressBar_barHeight, 40);
        typedArray.recycle();

        // The children read the fields set above, so they must be created after them.
        progressBar = getProgressBar();
        progressText = getProgressShowTextView();
    }

    private ContentLoadingProgressBar getProgressBar() {
        ContentLoadingProgressBar bar = new ContentLoadingProgressBar(getContext(), null);
        bar.setProgressDrawable(progressDrawable);
        bar.setMax(100);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, barHeight
        );

        // A 30 px wide marker gives 15 px margins at start and end; without a marker there is no
        // inset.
        int markerHalfWidth = markerBitmap != null ? (markerBitmap.getWidth() / 2) : 0;
        layoutParams.setMarginStart(markerHalfWidth);
        layoutParams.setMarginEnd(markerHalfWidth);
        bar.setLayoutParams(layoutParams);
        return bar;
    }

    private AppCompatTextView getProgressShowTextView() {
        AppCompatTextView textView = new AppCompatTextView(getContext(), null);
        textView.setBackground(textBackground);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(textColor);
        // textSize was read as a pixel dimension, so it is set in px to avoid scaling it twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return textView;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height becomes the bar's plus the label's measured height, e.g. 40 + 30 = 70 px.
        setMeasuredDimension(widthMeasureSpec, Objects.requireNonNull(progressBar != null ? progressBar.getMeasuredHeight() : null) + Objects.requireNonNull(progressText != null ? progressText.getMeasuredHeight() : null));
        // For example, a bar measured at 500 px gives 5 px per percent.
        pixelsPerPercent = progressBar != null ? progressBar.getMeasuredWidth() / 100.f : 0.f;

        // The children are detached and re-added on every pass, keeping the label above the bar
        // and applying textHidden at the next measure.
        removeAllViews();
        if (progressBar != null) { progressBar.setProgress(progress); }
        if (!textHidden && progressText != null) {
            // At 40% on a 500 px bar the label shifts 200 px right.
            progressText.setTranslationX(pixelsPerPercent * progress);
            String text = String.format(decodeString(""), new Object[]{progress});
            progressText.setText(text);
        }

        if (!textHidden) { addView(progressText); }
        addView(progressBar);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // requestLayout leads to onMeasure, which is where the new value reaches the bar and
        // label.
        requestLayout();
    }

}
