/*
 * Draws a thin horizontal line under each visible RecyclerView row except the last, inset from
 * both sides.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.R;

import util.ColorUtil;
import app.util2.FormatUtils;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public final Paint dividerPaint;
    public final float startInset;
    public final float endInset;
    public final float dividerHeight;

    /**
     * Converts the insets and line height from dp to pixels once here: 74 dp on the left, 14 dp on
     * the right, and half a dp thick.
     */
    public ListDividerDecoration() {
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ColorUtil.getColor(PhoneCleanFinderManagerPro.helper.getApplication(), R.color.color_e1e8f2));
        startInset = FormatUtils.dpToPx(74.0f);
        endInset = FormatUtils.dpToPx(14.0f);
        dividerHeight = FormatUtils.dpToPx(0.5f);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        float left = startInset;
        float right = parent.getMeasuredWidth() - endInset;
        int childCount = parent.getChildCount();
        // Stopping at childCount - 1 leaves the last visible child without a line, and nothing is
        // drawn with zero or one child.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            float top = child.getBottom();
            float bottom = child.getBottom();
            // The rectangle ends at the child's bottom edge and starts dividerHeight above it, so
            // the line sits inside the row.
            c.drawRect(left, bottom - dividerHeight, right, top, dividerPaint);
        }
    }
}
