/*
 * True only when express config is enabled and the value equals one of two fixed strings, with
 * both comparisons made null-safely by TextUtils.equals.
 */
package com.bytedance.sdk.component.adexpress.util;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.ExpressConfig;

import app.strings.ReflectHelper;

public class GatedMatcher {
    public static boolean isGatedMatch(String value) {
        return ExpressConfig.isEnabled()
                && (TextUtils.equals(value,ReflectHelper.decodeString(""))
                || TextUtils.equals(value, ReflectHelper.decodeString("")));
    }
}
