package app.offset;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behavior that automatically sets up a {@link ViewOffsetHelper} on a {@link View}.
 */
public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public ViewOffsetHelper offsetHelper;

    public int pendingTopOffset = 0;

    public ViewOffsetBehavior() {}

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(
            @NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // First let lay the child out
        layoutChild(parent, child, layoutDirection);

        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }
        // Remember the laid out position, then reapply the current offsets
        offsetHelper.mLayoutTop = offsetHelper.view.getTop();
        offsetHelper.mLayoutLeft = offsetHelper.view.getLeft();
        offsetHelper.applyOffsets();

        // Now offset the child as appropriate
        if (pendingTopOffset != 0) {
            if (offsetHelper.mOffsetTop != pendingTopOffset) {
                offsetHelper.mOffsetTop = pendingTopOffset;
                offsetHelper.applyOffsets();
            }
            pendingTopOffset = 0;
        }
        return true;
    }

    /**
     * Lay out the child with the parent coordinator layout. By default, this will call {@link
     * CoordinatorLayout#onLayoutChild(View, int)}. You should override this method if
     * you aren't using the super method to properly lay out your child.
     */
    public void layoutChild(
            @NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    /**
     * Set the vertical offset to the given value in pixels.
     *
     * @param topOffset the pixels to offset by
     * @return true if the offset has changed
     */
    public final boolean setTopOffset(int topOffset) {
        if (offsetHelper != null) {
            if (offsetHelper.mOffsetTop != topOffset) {
                offsetHelper.mOffsetTop = topOffset;
                offsetHelper.applyOffsets();
                return true;
            }
            return false;
        } else {
            pendingTopOffset = topOffset;
        }
        return false;
    }

    /**
     * Returns the vertical offset in pixels.
     */
    public final int getTopOffset() {
        return offsetHelper != null ? offsetHelper.mOffsetTop : 0;
    }

}
