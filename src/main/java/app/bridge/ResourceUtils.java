/*
 * Static helpers that decode key and separator strings with ReflectHelper and use them in string
 * building, logging, resource lookup and enum lookup. Arguments that are not keys are appended as
 * given. One helper also supplies a fixed one-element service-provider list.
 */
package app.bridge;

import android.content.Context;

import com.anythink.expressad.foundation.util.k;
import com.ironsource.sdk.model.f;
import com.ironsource.sdk.utils.Logger;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import app.io.Checks;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import app.strings.ReflectHelper;

public final class ResourceUtils {

	public static String getStringResource(String resourceName, Context context, String packageName) {
		// Only resourceName is decoded; packageName goes to k.a raw, and the int it returns is
		// used as the string resource id.
		return context.getString(k.a(context, packageName, ReflectHelper.decodeString(resourceName)));
	}

	/**
	 * Appends to the caller's builder, so text from earlier calls is logged again along with this
	 * call's text.
	 */
	public static f logAndCreate(StringBuilder holder, String message, String paramName, String tag, String json) {
		holder.append(message).append(ReflectHelper.decodeString(paramName));
		Logger.i(tag, holder.toString());
		return new f(json);
	}

	public static String appendAll(String prefix, StringBuilder holder, String first, String separator, String second) {
		holder.append(ReflectHelper.decodeString(prefix))
			.append(first)
			.append(ReflectHelper.decodeString(separator))
			.append(second);
		return holder.toString();
	}

	/**
	 * Only name is null-checked. The constant is chosen by value, not name, so Enum.valueOf throws
	 * IllegalArgumentException when value names no constant of clazz.
	 */
	public static Enum enumValueOf(String errorMessage, String name, Class clazz, String value) {
		Checks.checkNotNull(name, ReflectHelper.decodeString(errorMessage));
		return Enum.valueOf(clazz, value);
	}

	public static Iterator<MainDispatcherFactory> loadServiceProviders() {
        try {
            // The iterator always yields exactly one AndroidDispatcherFactory. A failure while
            // building it is rethrown as ServiceConfigurationError, the error type ServiceLoader
            // uses.
            final List<MainDispatcherFactory> result = Arrays.<MainDispatcherFactory>asList(new AndroidDispatcherFactory());
            return result.iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

	public static void appendParts(String prefix, StringBuilder builder, String first, String suffix) {
		// Unlike appendAll, this returns nothing, so the caller reads the builder afterwards.
		builder.append(ReflectHelper.decodeString(prefix)).append(first).append(ReflectHelper.decodeString(suffix));
	}
}
