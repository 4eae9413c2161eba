/*
 * Maps an element style's font settings to an integer code: 0 when the style is null, either font
 * field is empty, or the font style differs from one expected value; otherwise 2, 3 or 1 by which
 * family value matches.
 */
package com.bytedance.sdk.component.adexpress.dynamic.type;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.data.ElementStyle;

import app.strings.ReflectHelper;

public class TypeResolver {
    public static int resolveType(ElementStyle style) {
        int type = 0;
        if (style == null) {
            return type;
        }
        String fontFamily = style.getFontFamily();
        String fontStyle = style.getFontStyle();
        if ((TextUtils.isEmpty(fontStyle)) || (TextUtils.isEmpty(fontFamily))) {
            return type;
        }
        if (!fontStyle.equals(ReflectHelper.decodeString(""))) {
            return type;
        }
        // The first matching family wins, and a family matching none of the three leaves the code
        // at 0.
        if (fontFamily.equals(ReflectHelper.decodeString(""))) {
            type = 2;
        } else if (fontFamily.equals(ReflectHelper.decodeString(""))) {
            type = 3;
        } else if (fontFamily.equals(ReflectHelper.decodeString(""))) {
            type = 1;
        }
        return type;
    }

}
