/*
 * Static helpers that apply drawable operations across Android versions, making a direct call on
 * API 23 and above and using a fallback below it. Below API 23, layout direction is read and
 * written through reflectively found Drawable methods cached in the public static fields, and each
 * method is looked up at most once. On older versions, color-filter clearing walks wrapped, inset
 * and container drawables recursively. The nested helper classes are thin forwarders to Drawable,
 * InsetDrawable and DrawableContainerState methods, and the top-level methods call them.
 */
package drawables;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import java.io.IOException;
import java.lang.reflect.Method;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.strings.ReflectHelper;

/**
 * Utility APIs for drawables.
 */
public final class DrawableCompatUtils {

    /**
     * Cached reflective setter used below API 23; it stays null if the lookup failed, and it is
     * set back to null after a call throws.
     */
    public static Method setLayoutDirectionMethod;
    /**
     * Cached reflective getter used below API 23, with the same null rules as the setter cache.
     */
    public static Method getLayoutDirectionMethod;
    /**
     * Set after the first setter lookup attempt, whether or not it succeeds, so the lookup is
     * never retried.
     */
    public static boolean setLayoutDirectionResolved;
    /**
     * The same once-only lookup flag, for the getter cache.
     */
    public static boolean getLayoutDirectionResolved;

    /**
     * Set the layout direction for this drawable. Should be a resolved
     * layout direction (LTR or RTL).
     *
     * @param layoutDirection the resolved layout direction for the
     *        drawable, either {@link
     *        androidx.core.view.ViewCompat#LAYOUT_DIRECTION_LTR} or
     *        {@link androidx.core.view.ViewCompat#LAYOUT_DIRECTION_RTL}
     * @return {@code true} if the layout direction change has caused the
     *         appearance of the drawable to change such that it needs to be
     *         re-drawn, {@code false} otherwise
     * @see #getLayoutDirection(Drawable)
     */
    public static boolean setLayoutDirection(@NonNull Drawable drawable, int layoutDirection) {
        // On API 23 and above Drawable.setLayoutDirection is called directly, so its own return
        // value reports whether a redraw is needed.
        if (Build.VERSION.SDK_INT >= 23) {
            return DrawableCompatUtils.LayoutDirectionHelper.setLayoutDirection(drawable, layoutDirection);
        } else {
            if (!setLayoutDirectionResolved) {
                try {
                    // The method name comes from ReflectHelper.decodeString and the method takes
                    // one int parameter; setAccessible allows a non-public method to be called.
                    setLayoutDirectionMethod = Drawable.class.getDeclaredMethod(ReflectHelper.decodeString(""), int.class);
                    setLayoutDirectionMethod.setAccessible(true);
                } catch (NoSuchMethodException exc) {
                    ReflectHelper.decodeString("");
                }
                // Marked resolved even after NoSuchMethodException, so later calls skip the lookup
                // and fall through to false.
                setLayoutDirectionResolved = true;
            }

            if (setLayoutDirectionMethod != null) {
                try {
                    // Any reflective call that succeeds reports true, whatever the drawable did
                    // with the direction.
                    setLayoutDirectionMethod.invoke(drawable, layoutDirection);
                    return true;
                } catch (final Exception exc) {
                    ReflectHelper.decodeString("");
                    // Dropping the cache after a failed call makes every later call below API 23
                    // return false at once, because the resolved flag stays set.
                    setLayoutDirectionMethod = null;
                }
            }
            return false;
        }
    }

    @NonNull
    public static Drawable wrapDrawable(@NonNull Drawable drawable) {
        // On API 23 and above the drawable is returned unchanged; older versions get a
        // DrawableCompat wrapper.
        return Build.VERSION.SDK_INT >= 23 ? drawable : DrawableCompat.wrap(drawable);
    }

    public static void clearColorFilter(@NonNull Drawable drawable) {
        // On API 23 and above only the drawable itself is cleared; the recursion below runs only
        // on older versions.
        if (Build.VERSION.SDK_INT >= 23) {
            drawable.clearColorFilter();
            return;
        } else {
            drawable.clearColorFilter();
            // Below API 23 the filter is also cleared on inner drawables: the inset child, the
            // wrapped drawable of a TintAwareDrawable, or each non-null child of a container,
            // recursing through nested wrappers.
            if (drawable instanceof InsetDrawable) {
                DrawableCompatUtils.clearColorFilter(DrawableApiHelper.getInsetDrawable((InsetDrawable) drawable));
            } else if (drawable instanceof TintAwareDrawable) {
                DrawableCompatUtils.clearColorFilter(((TintAwareDrawable) drawable).getWrappedDrawable());
            } else if (drawable instanceof DrawableContainer) {
                // The constant state is cast to DrawableContainerState; if the state is null, the
                // children are skipped.
                DrawableContainer.DrawableContainerState containerState = (DrawableContainer.DrawableContainerState) ((DrawableContainer) drawable)
                        .getConstantState();
                if (containerState != null) {
                    int childCount = containerState.getChildCount();
                    // Example: for a container with three children, one of them null, the method
                    // recurses into the other two.
                    for (int i = 0; i < childCount; i++) {
                        Drawable child = DrawableApiHelper.getChild(containerState, i);
                        if (child != null) {
                            DrawableCompatUtils.clearColorFilter(child);
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwarders to the Drawable theme, color filter, inflate, tint and hotspot methods, each a
     * single direct call.
     */
    public static final class TintHelper {
        /**
         * @see Drawable#applyTheme(Resources.Theme)
         */
        public static void applyTheme(Drawable drawable, Resources.Theme theme) {
            drawable.applyTheme(theme);
        }

        /**
         * @see Drawable#canApplyTheme()
         */
        public static boolean canApplyTheme(Drawable drawable) {
            return drawable.canApplyTheme();
        }

        /**
         * @see Drawable#getColorFilter()
         */
        public static ColorFilter getColorFilter(Drawable drawable) {
            return drawable.getColorFilter();
        }

        /**
         * @see Drawable#inflate(Resources, XmlPullParser, AttributeSet,
         *      Resources.Theme)
         */
        public static void inflate(Drawable drawable, Resources r, XmlPullParser parser, AttributeSet attrs,
                            Resources.Theme theme)
                throws XmlPullParserException, IOException {
            drawable.inflate(r, parser, attrs, theme);
        }

        /**
         * @see Drawable#setTint(int)
         */
        public static void setTint(Drawable drawable, int tint) {
            drawable.setTint(tint);
        }

        /**
         * @see Drawable#setTintList(ColorStateList)
         */
        public static void setTintList(Drawable drawable, ColorStateList tint) {
            drawable.setTintList(tint);
        }

        /**
         * @see Drawable#setTintMode(PorterDuff.Mode)
         */
        public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
            drawable.setTintMode(tintMode);
        }

        /**
         * @see Drawable#setHotspot(float, float)
         */
        public static void setHotspot(Drawable drawable, float x, float y) {
            drawable.setHotspot(x, y);
        }

        /**
         * @see Drawable#setHotspotBounds(int, int, int, int)
         */
        public static void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
            drawable.setHotspotBounds(left, top, right, bottom);
        }
    }

    /**
     * Direct layout-direction calls, which the top-level methods reach only when SDK_INT is at
     * least 23.
     */
    public static final class LayoutDirectionHelper {
        public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
            return drawable.setLayoutDirection(layoutDirection);
        }

        public static int getLayoutDirection(Drawable drawable) {
            return drawable.getLayoutDirection();
        }
    }

    static {
        // Runs once when the class loads; the returned value is discarded.
        ReflectHelper.decodeString("");
    }

    /**
     * Get the layout direction for this drawable.
     *
     * @return One of {@link
     *         androidx.core.view.ViewCompat#LAYOUT_DIRECTION_LTR},
     *         {@link
     *         androidx.core.view.ViewCompat#LAYOUT_DIRECTION_RTL}
     * @see #setLayoutDirection(Drawable, int)
     */
    public static int getLayoutDirection(@NonNull Drawable drawable) {
        // On API 23 and above the direction is read straight from the drawable.
        if (Build.VERSION.SDK_INT >= 23) {
            return DrawableCompatUtils.LayoutDirectionHelper.getLayoutDirection(drawable);
        } else {
            if (!getLayoutDirectionResolved) {
                try {
                    // Looks up a no-argument method whose name comes from
                    // ReflectHelper.decodeString.
                    getLayoutDirectionMethod = Drawable.class.getDeclaredMethod(ReflectHelper.decodeString(""));
                    getLayoutDirectionMethod.setAccessible(true);
                } catch (NoSuchMethodException exc) {
                    ReflectHelper.decodeString("");
                }
                // Example: on API 22 with no such method, the first call sets this flag and
                // returns 0, and later calls skip the lookup.
                getLayoutDirectionResolved = true;
            }

            if (getLayoutDirectionMethod != null) {
                try {
                    // The reflective result is unboxed from Integer; if the call fails, the cache
                    // is nulled so later calls return 0 directly.
                    return (Integer) getLayoutDirectionMethod.invoke(drawable);
                } catch (final Exception exc) {
                    ReflectHelper.decodeString("");
                    getLayoutDirectionMethod = null;
                }
            }
            /*
             * Assume left-to-right.
             */
            return 0;
        }
    }

    /**
     * Returns the drawable held by a {@link TintAwareDrawable}. If the given
     * Drawable is not a TintAwareDrawable then the Drawable is returned as-is.
     */
    public static <T extends Drawable> T unwrap(@NonNull Drawable drawable) {
        // Because the cast is unchecked, a wrong T for the caller fails with ClassCastException
        // where the result is used, not here.
        if (drawable instanceof TintAwareDrawable) {
            return (T) ((TintAwareDrawable) drawable).getWrappedDrawable();
        }
        return (T) drawable;
    }

    /**
     * Forwarders to single Drawable, InsetDrawable and DrawableContainerState calls; getChild and
     * getInsetDrawable feed clearColorFilter.
     */
    public static final class DrawableApiHelper {
        public static boolean isAutoMirrored(Drawable drawable) {
            return drawable.isAutoMirrored();
        }

        public static void setAutoMirrored(Drawable drawable, boolean mirrored) {
            drawable.setAutoMirrored(mirrored);
        }

        public static int getAlpha(Drawable drawable) {
            return drawable.getAlpha();
        }

        public static Drawable getChild(DrawableContainer.DrawableContainerState state, int index) {
            return state.getChild(index);
        }

        public static Drawable getInsetDrawable(InsetDrawable drawable) {
            return drawable.getDrawable();
        }
    }
}
