package app.offset;

import androidx.core.view.ViewCompat;

import android.view.View;

/**
 * Utility helper for moving a {@link View} around using top and left offsets.
 */
public final class ViewOffsetHelper {

    public final View view;

    public int mLayoutTop;
    public int mLayoutLeft;
    public int mOffsetTop;
    public int mOffsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Apply the current top and left offsets to the view.
     */
    public final void applyOffsets() {
        // First set top
        ViewCompat.offsetTopAndBottom(view, mOffsetTop - (view.getTop() - mLayoutTop));

        // Now set left
        ViewCompat.offsetLeftAndRight(view, mOffsetLeft - (view.getLeft() - mLayoutLeft));
    }
}
