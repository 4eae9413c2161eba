/*
 * Resolves a resource name, decoded by ReflectHelper, to an id through k.a with the given package,
 * then returns that string from the context.
 */
package app.bridge;

import android.content.Context;

import com.anythink.expressad.foundation.util.k;

import app.strings.ReflectHelper;

public final class StringResources {
    private StringResources() {
    }

    public static String getStringResource(String resourceName, Context context, String packageName) {
        return context.getString(k.a(context, packageName, ReflectHelper.decodeString(resourceName)));
    }
}
