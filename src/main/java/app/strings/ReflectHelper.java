/*
 * Wraps Java reflection (class lookup by name, method lookup and invocation) so that each call
 * returns null instead of throwing, and decodes Base64 text into strings. Each reflective method
 * first asks diagnostics.ErrorHandler whether this class is disabled and returns null if so;
 * otherwise unexpected throwables go to ErrorHandler.report and null is returned. The singleton
 * also acts as a component factory that delegates to the analytics connector registrar, and as a
 * supplier of new ArrayDeque queues.
 */
package app.strings;

import android.util.Base64;

import com.telvatro.phoneclean.R;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Arrays;


public final class ReflectHelper implements app.strings.QueueFactory, app.strings.ComponentProvider, app.strings.QueueSupplier {

    /**
     * Shared stateless instance, used where a QueueFactory, ComponentProvider or QueueSupplier
     * object is needed.
     */
    public static final ReflectHelper INSTANCE = new ReflectHelper();
    /**
     * Attribute values read with an id array come back in array order, so each position here
     * serves as that attribute's index.
     */
    public static final int[] coordinatorLayoutAttrs = new int[]{R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] coordinatorLayoutChildAttrs = new int[]{android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};

    /**
     * Returns null both for an unknown class name and for any reported failure, so callers cannot
     * tell the two apart.
     */
    public static final Class loadClass(String str) {
        if (diagnostics.ErrorHandler.isDisabled(ReflectHelper.class)) {
            return null;
        }
        try {
            // A null name throws here; the outer catch reports it and returns null.
            kotlin.jvm.internal.Intrinsics.checkNotNull(str, decodeString(""));
            try {
                return Class.forName(str);
            } catch (ClassNotFoundException unused) {
                return null;
            }
        } catch (Throwable th) {
            diagnostics.ErrorHandler.report(th, ReflectHelper.class);
            return null;
        }
    }

    /**
     * Invokes method on obj, or statically when obj is null, with the given arguments.
     */
    public static final Object invokeMethod(Class cls, Method method, Object obj, Object... objArr) {
        if (diagnostics.ErrorHandler.isDisabled(ReflectHelper.class)) {
            return null;
        }
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNull(cls, decodeString(""));
            kotlin.jvm.internal.Intrinsics.checkNotNull(method, decodeString(""));
            kotlin.jvm.internal.Intrinsics.checkNotNull(objArr, decodeString(""));
            // A non-null receiver is cast to cls first, so a receiver of the wrong type raises
            // ClassCastException, which is reported rather than silently ignored.
            return method.invoke(obj != null ? cls.cast(obj) : obj, Arrays.copyOf(objArr, objArr.length));
        } catch (IllegalAccessException | InvocationTargetException unused) {
            // Failed invocations yield null without being reported
            return null;
        } catch (Throwable th) {
            diagnostics.ErrorHandler.report(th, ReflectHelper.class);
            return null;
        }
    }

    /**
     * Flag 2 is Base64.NO_WRAP. Malformed Base64 throws IllegalArgumentException, which is not
     * caught here and reaches the caller.
     */
    public static String decodeString(String str) {
        String str2;
        try {
            byte[] decode = Base64.decode(str, 2);
            kotlin.jvm.internal.Intrinsics.checkNotNull(decode);
            str2 = new String(decode, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            // Falls back to the platform default charset if UTF-8 is reported unsupported.
            byte[] decode2 = Base64.decode(str, 2);
            kotlin.jvm.internal.Intrinsics.checkNotNull(decode2);
            str2 = new String(decode2);
        }
        return str2;
    }

    /**
     * This and the aliases below return exactly what decodeString returns.
     */
    public static String decode(String str) {
        return decodeString(str);
    }

    public static String DE(String str) {
        return decodeString(str);
    }

    public static String getString(String str) {
        return decodeString(str);
    }

    public static String getDecodedValue(String str) {
        return decodeString(str);
    }

    public static String resolve(String str) {
        return decodeString(str);
    }

    public static String des(String str) {
        return decodeString(str);
    }

    public static String selectPage(String str) {
        return decodeString(str);
    }

    /**
     * Looks only at methods declared on cls itself, including non-public ones, but not inherited
     * ones.
     */
    public static final Method findDeclaredMethod(Class cls, String str, Class... clsArr) {
        if (diagnostics.ErrorHandler.isDisabled(ReflectHelper.class)) {
            return null;
        }
        try {
            decodeString("");
            kotlin.jvm.internal.Intrinsics.checkNotNull(str, decodeString(""));
            kotlin.jvm.internal.Intrinsics.checkNotNull(clsArr, decodeString(""));
            try {
                // A null cls throws here and is reported by the outer catch.
                return cls.getDeclaredMethod(str, Arrays.copyOf(clsArr, clsArr.length));
            } catch (NoSuchMethodException unused) {
                return null;
            }
        } catch (Throwable th) {
            diagnostics.ErrorHandler.report(th, ReflectHelper.class);
            return null;
        }
    }

    /**
     * Finds public methods only, including those inherited from superclasses and interfaces.
     */
    public static final Method findMethod(Class cls, String str, Class... clsArr) {
        if (diagnostics.ErrorHandler.isDisabled(ReflectHelper.class)) {
            return null;
        }
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNull(cls, decodeString(""));
            kotlin.jvm.internal.Intrinsics.checkNotNull(str, decodeString(""));
            decodeString("");
            try {
                // A null clsArr throws in Arrays.copyOf and is reported by the outer catch.
                return cls.getMethod(str, Arrays.copyOf(clsArr, clsArr.length));
            } catch (NoSuchMethodException unused) {
                return null;
            }
        } catch (Throwable th) {
            diagnostics.ErrorHandler.report(th, ReflectHelper.class);
            return null;
        }
    }

    @Override
    public Object create(components.ComponentContainer componentContainer) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(componentContainer);
    }

    @Override
    public Object newQueue() {
        return new ArrayDeque();
    }
}
