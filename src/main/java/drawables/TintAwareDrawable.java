/*
 * Contract for a drawable wrapper that exposes its inner drawable, which unwrap and
 * clearColorFilter reach through.
 */
package drawables;

import android.graphics.drawable.Drawable;

public interface TintAwareDrawable {
    public abstract Drawable getWrappedDrawable();
    public abstract void setWrappedDrawable(Drawable drawable);
}
