/*
 * Turns a theme attribute into a TimeInterpolator. loadInterpolator resolves the attribute and
 * tests its string against two function forms with matchesFunction. For a match, extractArgs cuts
 * out the argument text, which becomes either four unit-range floats (checked by parseUnitFloat)
 * or path data. Any other string is loaded as an interpolator resource by its id. resolveIntAttr
 * separately reads a decimal integer attribute, with a fallback.
 */
package app.animation.util;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;
import androidx.core.graphics.PathParser;

import app.logging.LogUtils;
import app.strings.ReflectHelper;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Resolves a theme attribute to a {@link TimeInterpolator}, either from a function
 * string held in the attribute or from an interpolator resource.
 */
public final class InterpolatorResolver {

    public static final String CUBIC_PREFIX =
            ReflectHelper.decodeString("");
    public static final String PATH_PREFIX =
            ReflectHelper.decodeString("");
    /**
     * matchesFunction and extractArgs both expect a prefix, then ARG_SEPARATOR, then the
     * arguments, with CLOSING_SUFFIX at the very end, so changing one constant changes both
     * matching and cutting.
     */
    public static final String ARG_SEPARATOR = ReflectHelper.decodeString("");
    public static final String CLOSING_SUFFIX = ReflectHelper.decodeString("");

    @NonNull
    public static TimeInterpolator loadInterpolator(@NonNull Context context, int typedValueAttr,
                                                    @NonNull TimeInterpolator fallback) {
        final TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed; an attribute missing from the theme
        // returns the fallback instead of throwing.
        if (!context.getTheme().resolveAttribute(typedValueAttr, value, true)) {
            return fallback;
        }
        // A reference to an interpolator XML resource resolves to a string (its file path) with
        // resourceId set, so it passes here and reaches the resource branch.
        if (value.type != TypedValue.TYPE_STRING) {
            throw new IllegalArgumentException(ReflectHelper.decodeString(""));
        }
        final String expr = String.valueOf(value.string);
        if ((matchesFunction(expr, CUBIC_PREFIX) || matchesFunction(expr, PATH_PREFIX))) {
            PathInterpolator result;
            if (matchesFunction(expr, CUBIC_PREFIX)) {
                String argBlock = extractArgs(expr, CUBIC_PREFIX);
                // String.split treats the separator as a regex. Exactly four tokens are required;
                // three tokens throw with "3" appended to the message.
                String[] tokens = argBlock.split(ReflectHelper.decodeString(""));
                if (tokens.length != 4) {
                    throw new IllegalArgumentException(ReflectHelper.decodeString("")
                            + tokens.length);
                }
                // The four floats are the x1, y1, x2, y2 control points of PathInterpolator's
                // curve, each kept within [0, 1].
                result = new PathInterpolator(parseUnitFloat(tokens, 0),
                        parseUnitFloat(tokens, 1), parseUnitFloat(tokens, 2), parseUnitFloat(tokens, 3));
            } else if (matchesFunction(expr, PATH_PREFIX)) {
                String spec = extractArgs(expr, PATH_PREFIX);
                // PathInterpolator throws if the parsed path does not start at (0,0) and end at
                // (1,1).
                result = new PathInterpolator(PathParser.createPathFromPathData(spec));
            } else {
                throw new IllegalArgumentException(LogUtils.appendThree("",
                        new StringBuilder(), expr));
            }
            return result;
        } else {
            return AnimationUtils.loadInterpolator(context, value.resourceId);
        }
    }

    /**
     * Returns the text between the function prefix followed by the separator and the
     * closing suffix.
     */
    public static String extractArgs(String expr, String prefix) {
        // Precondition: matchesFunction(expr, prefix) is true. For example, prefix length 5,
        // separator length 1, suffix length 1 and expr length 20 give substring(6, 19).
        int openParen = prefix.length();
        int closeParen = expr.length() - CLOSING_SUFFIX.length();
        return expr.substring(openParen + ARG_SEPARATOR.length(), closeParen);
    }

    public static float parseUnitFloat(String[] f, int index) {
        // Surrounding whitespace is accepted, but a malformed token throws NumberFormatException.
        float v = Float.parseFloat(f[index]);
        if (v < 0f || v > 1f) {
            throw new IllegalArgumentException(ReflectHelper.decodeString("")
                    + v);
        }
        return v;
    }

    public static int resolveIntAttr(@NonNull Context context, int attr, int fallback) {
        // A null result (the attribute is not resolved) or any type other than TYPE_INT_DEC, such
        // as an integer written in hex, yields the fallback.
        final TypedValue tv = MaterialAttributes.resolve(context, attr);
        if (tv != null && tv.type == TypedValue.TYPE_INT_DEC) {
            return tv.data;
        }
        return fallback;
    }

    public static boolean matchesFunction(String expr, String name) {
        return expr.startsWith(name + ARG_SEPARATOR) && expr.endsWith(CLOSING_SUFFIX);
    }
}
