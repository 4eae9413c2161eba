/*
 * Tests a string null-safely against two fixed values. isMatchEnabled also requires express config
 * to be enabled, and checks that first so the comparison is skipped when it is disabled.
 */
package com.bytedance.sdk.component.adexpress.util;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.ExpressConfig;

import app.strings.ReflectHelper;

public class ValueMatcher {
    public static boolean isMatch(String value) {
        return (TextUtils.equals(value, ReflectHelper.decodeString(""))
                || TextUtils.equals(value, ReflectHelper.decodeString("")));
    }

    public static boolean isMatchEnabled(String value) {
        return ExpressConfig.isEnabled() && isMatch(value);
    }
}
