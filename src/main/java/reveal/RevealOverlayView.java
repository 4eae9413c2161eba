/*
 * A view built on ViewBase that implements the RevealWidget contract; opacity and drawing are
 * delegated to the base class.
 */
package reveal;

import animation.RevealWidget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import widget.ViewBase;

/**
 * Circular reveal view. Its reveal methods are stubs that always throw.
 */
public class RevealOverlayView extends ViewBase implements RevealWidget {

    /**
     * This method is declared final, so subclasses cannot replace the cache build and destroy
     * steps.
     */
    @Override
    public final void buildCircularRevealCache() {
        throw null;
    }

    @Override
    public final void destroyCircularRevealCache() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable d) {
        throw null;
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int scrimColor) {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    public void setRevealInfo(@Nullable RevealWidget.RevealInfo revealInfo) {
        throw null;
    }

    @Nullable
    @Override
    public RevealWidget.RevealInfo getRevealInfo() {
        throw null;
    }

    /**
     * isOpaque and draw only delegate to ViewBase; making them final stops subclasses from
     * changing how opacity is reported or how the view is drawn.
     */
    @Override
    public final boolean isOpaque() {
        return super.isOpaque();
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
    }
}
