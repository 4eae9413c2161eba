package app.strings;

import android.util.Base64;

import com.telvatro.phoneclean.R;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Arrays;

import decoding.ByteDecoder;

public final class ReflectHelper implements app.strings.QueueFactory, app.strings.ComponentProvider, app.strings.QueueSupplier {

    public static final ReflectHelper INSTANCE = new ReflectHelper();
    public static final int[] coordinatorLayoutAttrs = new int[]{R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] coordinatorLayoutChildAttrs = new int[]{android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};

    public static final Class loadClass(String str) {
        if (diagnostics.ErrorHandler.isDisabled(ReflectHelper.class)) {
            return null;
        }
        try {
            app.io.Checks.checkNotNull(str, decodeString(""));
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

    public static final Object invokeMethod(Class cls, Method method, Object obj, Object... objArr) {
        if (diagnostics.ErrorHandler.isDisabled(ReflectHelper.class)) {
            return null;
        }
        try {
            app.io.Checks.checkNotNull(cls, decodeString(""));
            app.io.Checks.checkNotNull(method, decodeString(""));
            app.io.Checks.checkNotNull(objArr, decodeString(""));
            return method.invoke(obj != null ? cls.cast(obj) : obj, Arrays.copyOf(objArr, objArr.length));
        } catch (IllegalAccessException | InvocationTargetException unused) {
            // Failed invocations yield null without being reported
            return null;
        } catch (Throwable th) {
            diagnostics.ErrorHandler.report(th, ReflectHelper.class);
            return null;
        }
    }

    public static String decodeString(String str) {
        String str2;
        try {
            byte[] decode = Base64.decode(str, 2);
            ByteDecoder.checkNotNull(decode);
            str2 = new String(decode, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            byte[] decode2 = Base64.decode(str, 2);
            ByteDecoder.checkNotNull(decode2);
            str2 = new String(decode2);
        }
        return str2;
    }

    public static final Method findDeclaredMethod(Class cls, String str, Class... clsArr) {
        if (diagnostics.ErrorHandler.isDisabled(ReflectHelper.class)) {
            return null;
        }
        try {
            decodeString("");
            app.io.Checks.checkNotNull(str, decodeString(""));
            app.io.Checks.checkNotNull(clsArr, decodeString(""));
            try {
                return cls.getDeclaredMethod(str, Arrays.copyOf(clsArr, clsArr.length));
            } catch (NoSuchMethodException unused) {
                return null;
            }
        } catch (Throwable th) {
            diagnostics.ErrorHandler.report(th, ReflectHelper.class);
            return null;
        }
    }

    public static final Method findMethod(Class cls, String str, Class... clsArr) {
        if (diagnostics.ErrorHandler.isDisabled(ReflectHelper.class)) {
            return null;
        }
        try {
            app.io.Checks.checkNotNull(cls, decodeString(""));
            app.io.Checks.checkNotNull(str, decodeString(""));
            decodeString("");
            try {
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
    public Object create(app.strings.ComponentContainer componentContainer) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(componentContainer);
    }

    @Override
    public Object newQueue() {
        return new ArrayDeque();
    }
}
