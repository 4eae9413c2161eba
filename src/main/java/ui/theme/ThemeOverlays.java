/*
 * Wraps a context in the theme overlay given by the view's attributes or default style. It then
 * reapplies any theme named in the attributes on top of that overlay. The context is returned
 * unchanged when no overlay is set, or when it already carries that same overlay, so the same
 * wrapper is not stacked twice.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvatro.phoneclean.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlays {
  public static final int[] themeAttrs;
  public static final int[] overlayAttrs;

  @NonNull
  public static Context wrapWithThemeOverlay(@NonNull Context context, @Nullable AttributeSet attributeSet,
      int defStyleAttr, int defStyleRes) {
    TypedArray typedArray = context
        .obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
    // 0 means no overlay resolved; index 0 matches the single entry of overlayAttrs.
    int overlayResId = typedArray.getResourceId(0, 0);
    typedArray.recycle();

    boolean alreadyWrapped = context instanceof ContextThemeWrapper &&
        ((ContextThemeWrapper) context).getThemeResId() == overlayResId;
    if (overlayResId != 0 && !alreadyWrapped) {
      ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, overlayResId);
      typedArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
      int themeId = typedArray.getResourceId(0, 0);
      int themeId2 = typedArray.getResourceId(1, 0);
      typedArray.recycle();

      // The first attribute wins over the second: ids 0 and 5 give 5, and two zeros skip
      // applyStyle entirely.
      int themeToApply = themeId != 0 ? themeId : themeId2;
      if (themeToApply != 0) {
        // force=true lets the view's own theme override the values the overlay just set.
        contextWrapper.getTheme().applyStyle(themeToApply, true);
      }

      return contextWrapper;
    }

    return context;
  }

  static {
    themeAttrs = new int[] {16842752, R.attr.theme};
    overlayAttrs = new int[] {R.attr.materialThemeOverlay};
  }
}
