/*
 * Decorates a RecyclerView of section headers and image/video items: getItemOffsets pads only
 * ImageVideoViewHolder items, and onDraw draws a thin line along the top of each header after the
 * first. The paint colour and all dp sizes are resolved once in the constructor, using the
 * application-wide context from PhoneCleanFinderManagerPro.helper.
 */
package app.ui.decoration;

import app.largefile.adapter.HeaderViewHolder;
import app.largefile.adapter.ImageVideoViewHolder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.R;

import util.ColorUtil;

import app.util2.FormatUtils;

public final class SectionDividerDecoration extends RecyclerView.ItemDecoration {
    public final float dividerHeight;
    public final float endInset;
    public final Paint dividerPaint;
    public final float itemSpacing;
    public final float startInset;

    public SectionDividerDecoration() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorUtil.getColor(PhoneCleanFinderManagerPro.helper.getContext(), R.color.color_e1e8f2));
        this.dividerPaint = paint;
        this.startInset = FormatUtils.dpToPx(30.0f);
        this.endInset = FormatUtils.dpToPx(14.0f);
        this.dividerHeight = FormatUtils.dpToPx(0.5f);
        this.itemSpacing = FormatUtils.dpToPx(5.0f);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // The rect is reset first, so every holder that is not an image/video item gets no offset.
        rect.set(0, 0, 0, 0);
        if (recyclerView.getChildViewHolder(view) instanceof ImageVideoViewHolder) {
            // With itemSpacing at 5dp, an item gets 5dp left and right, 10dp below and none above;
            // the pixel values are truncated to int.
            rect.set((int) this.itemSpacing, 0, (int) this.itemSpacing, (int) (this.itemSpacing * 2));
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int childCount = recyclerView.getChildCount();
        // Starting at index 1 skips the topmost attached child, so a header at the very top of the
        // screen never gets a line.
        for (int i = 1; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childAt);
            int adapterPosition = viewHolder != null ? viewHolder.getAdapterPosition() : -1;
            // The adapterPosition check also skips the header that starts the whole list; a holder
            // with no position gives -1 and still qualifies.
            if ((viewHolder instanceof HeaderViewHolder) && adapterPosition != 0) {
                float top = childAt.getTop();
                // The line runs from 30dp in from the left to 14dp before the child's right edge,
                // is 0.5dp tall and starts at the header's top. It is drawn in onDraw, beneath the
                // item views.
                canvas.drawRect(this.startInset, top, childAt.getRight() - this.endInset, top + this.dividerHeight, this.dividerPaint);
            }
        }
    }
}
