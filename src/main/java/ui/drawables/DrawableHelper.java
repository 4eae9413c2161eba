package ui.drawables;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.cYcZYtwBn6nhbhZYB_2;

@SuppressLint("RestrictedAPI")
public final class DrawableHelper {

    @Nullable
    public static Drawable resolveDrawable(@NonNull Context context, int resId) {
        return cYcZYtwBn6nhbhZYB_2.rnYMwrGh().xxBTBnHvb(context, resId);
    }
}
