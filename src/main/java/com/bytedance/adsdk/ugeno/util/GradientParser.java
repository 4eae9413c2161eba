/*
 * Parses color and gradient strings into Android values. parseGradient cuts the text between two
 * markers and reads a leading angle through parseOrientation. It then splits the rest into one
 * color stop per percent sign, turning each color through parseColor and each percentage into a
 * 0..1 offset. The result is a GradientInfo holding parallel color and offset arrays.
 * isGradientString is the prefix check callers can make before parsing.
 */
package com.bytedance.adsdk.ugeno.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import app.strings.ReflectHelper;

public class GradientParser {

    /**
     * Holds parallel arrays: colors[i] is drawn at fractional position offsets[i].
     */
    public static class GradientInfo {
        public int[] colors;
        public float[] offsets;
        public GradientDrawable.Orientation orientation;
    }

    /**
     * Returns opaque black for empty or unrecognized input, and zero, which is fully transparent,
     * for one special keyword.
     */
    public static int parseColor(String color) {
        String substring;
        String[] split;
        if (TextUtils.isEmpty(color)) {
            return 0xFF000000;
        }
        if (color.equals(ReflectHelper.decodeString(""))) {
            return 0;
        }
        // Short form "#rgb": every digit is doubled
        if (color.charAt(0) == '#' && color.length() == 4) {
            StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
            char[] charArray = color.toCharArray();
            for (int i11 = 1; i11 < charArray.length; i11++) {
                sb.append(charArray[i11]);
                sb.append(charArray[i11]);
            }
            return Color.parseColor(sb.toString());
        }
        if (color.charAt(0) == '#' && color.length() == 7) {
            return Color.parseColor(color);
        }
        if (color.charAt(0) == '#' && color.length() == 9) {
            return Color.parseColor(color);
        }
        // Functional form with exactly four parts. The first three are red, green and blue,
        // truncated to int. The fourth is an alpha fraction scaled to 0..255 with rounding, so 0.5
        // gives (int)(127.5 + 0.5) = 128 in the top byte.
        if (color.startsWith(ReflectHelper.decodeString("")) && (split = (substring = color.substring(color.indexOf(ReflectHelper.decodeString("")) + 1, color.indexOf(ReflectHelper.decodeString("")))).split(ReflectHelper.decodeString(""))) != null && split.length == 4) {
            float parseFloat = Float.parseFloat(split[0]);
            float parseFloat2 = Float.parseFloat(split[1]);
            float parseFloat3 = Float.parseFloat(split[2]);
            return (((int) (Float.parseFloat(split[3]) * 255.0f + 0.5f)) << 24) | (((int) parseFloat) << 16) | (((int) parseFloat2) << 8) | ((int) parseFloat3);
        }
        return 0xFF000000;
    }

    public static int countChar(String args, char value) {
        if (TextUtils.isEmpty(args)) {
            return 0;
        }
        int i10 = 0;
        for (int i11 = 0; i11 < args.length(); i11++) {
            if (args.charAt(i11) == value) {
                i10++;
            }
        }
        return i10;
    }

    public static boolean isGradientString(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return text.startsWith(ReflectHelper.decodeString(""));
    }

    /**
     * Maps degrees to an orientation: 90, 180, 270, 135 and 45 have their own cases, any other
     * integer (0 included) gives BOTTOM_TOP, and text that is not an integer gives LEFT_RIGHT.
     */
    public static GradientDrawable.Orientation parseOrientation(String value) {
        try {
            int parseInt = Integer.parseInt(value);
            if (parseInt == 90) {
                return GradientDrawable.Orientation.LEFT_RIGHT;
            }
            if (parseInt == 180) {
                return GradientDrawable.Orientation.TOP_BOTTOM;
            }
            if (parseInt == 270) {
                return GradientDrawable.Orientation.RIGHT_LEFT;
            }
            if (parseInt == 135) {
                return GradientDrawable.Orientation.TL_BR;
            }
            if (parseInt != 45) {
                return GradientDrawable.Orientation.BOTTOM_TOP;
            }
            return GradientDrawable.Orientation.BL_TR;
        } catch (Exception unused) {
            return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    public static GradientInfo parseGradient(String gradientString) {
        if (TextUtils.isEmpty(gradientString)) {
            return null;
        }
        String substring = gradientString.substring(gradientString.indexOf(ReflectHelper.decodeString("")) + 1, gradientString.lastIndexOf(ReflectHelper.decodeString("")));
        if (TextUtils.isEmpty(substring)) {
            return null;
        }
        // One color stop per '%' sign
        int countChar = countChar(substring, '%');
        int indexOf = substring.indexOf(ReflectHelper.decodeString(""));
        String substring2 = substring.substring(0, indexOf);
        GradientInfo gradientInfo = new GradientInfo();
        GradientDrawable.Orientation parseOrientation = parseOrientation(substring2);
        gradientInfo.orientation = parseOrientation;
        String substring3 = substring.substring(indexOf + 1);
        int[] iArr = new int[countChar];
        float[] fArr = new float[countChar];
        for (int i10 = 0; i10 < countChar; i10++) {
            int indexOf2 = substring3.indexOf(ReflectHelper.decodeString("")) + 1;
            String trim = substring3.substring(0, indexOf2).trim();
            int indexOf3 = trim.contains(ReflectHelper.decodeString("")) ? trim.indexOf(ReflectHelper.decodeString("")) : trim.indexOf(" ");
            iArr[i10] = parseColor(trim.substring(0, indexOf3 + 1).trim());
            // The percentage number is divided by 100, so a stop written at 50 percent gets offset
            // 0.5.
            fArr[i10] = NumberUtils.parseFloat(trim.substring(indexOf3 + 1, trim.indexOf(ReflectHelper.decodeString(""))).trim(), 0.0f) / 100.0f;
            // Stops when nothing follows the current stop's separator, which also keeps the
            // substring call below from running past the end.
            if (substring3.length() <= indexOf2 + 1) {
                break;
            }
            substring3 = substring3.substring(indexOf2 + 1);
        }
        gradientInfo.colors = iArr;
        gradientInfo.offsets = fArr;
        return gradientInfo;
    }
}
