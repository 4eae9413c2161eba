/*
 * Exposes one static lookup that returns a drawable for a resource id through AppCompat's
 * ResourceManagerInternal, a restricted API, hence the lint suppression.
 */
package ui.drawables;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;

@SuppressLint("RestrictedAPI")
public final class DrawableHelper {

    @Nullable
    public static Drawable resolveDrawable(@NonNull Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
