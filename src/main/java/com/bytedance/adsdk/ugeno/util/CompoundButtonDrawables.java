/*
 * Returns the drawable shown as a CompoundButton's check mark. It uses the public getter on API 23
 * and later, and a cached reflective field read on older platforms.
 */
package com.bytedance.adsdk.ugeno.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.CompoundButton;

import java.lang.reflect.Field;

import app.strings.ReflectHelper;

public class CompoundButtonDrawables {
    /**
     * Set after the first lookup attempt, whether it succeeded or not, so the reflective search
     * runs at most once per process.
     */
    private static boolean fieldLookupDone;
    private static Field buttonDrawableField = null;

    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        if (Build.VERSION.SDK_INT >= 23) {
            return compoundButton.getButtonDrawable();
        }
        // Older platforms have no public getter, so read the private field once via reflection
        if (!fieldLookupDone) {
            try {
                Field declaredField = CompoundButton.class.getDeclaredField(ReflectHelper.decodeString(""));
                buttonDrawableField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
            fieldLookupDone = true;
        }
        Field field = buttonDrawableField;
        if (field != null) {
            try {
                return (Drawable) field.get(compoundButton);
            } catch (IllegalAccessException unused2) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                // Dropping the field makes every later call on old platforms return null without
                // retrying the read.
                buttonDrawableField = null;
            }
        }
        return null;
    }
}
