/*
 * Creates interface proxies whose calls are forwarded by reflection to a target object, resolving
 * the interface again in the target's class loader on each call.
 */
package proxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.strings.ReflectHelper;

public final class ProxyFactory
{
    @Nullable
    public static <T> T newProxy (@NonNull Class<T> interfaceClass, @Nullable InvocationHandler handler) {
        // A null handler yields null instead of a proxy, and the proxy is defined in
        // ProxyFactory's class loader.
        return handler == null ? null : interfaceClass.cast(Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class[]{interfaceClass}, handler));
    }

    public static final class ReflectiveInvocationHandler implements InvocationHandler
    {
        public final Object target;

        public ReflectiveInvocationHandler (@NonNull Object object) {
            this.target = object;
        }

        @Override
        public final Object invoke (Object ctx, Method method, Object[] params) throws Throwable {
            // Resolve the interface again through the target's own class loader.
            ClassLoader classLoader = this.target.getClass().getClassLoader();

            try {
                // The declaring type is re-resolved by name and initialized on every call. The
                // parameter types come from the proxy side, so the lookup succeeds only when those
                // are the same classes in both loaders; a miss is wrapped below.
                Class<?> cls = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                Class[] pt = method.getParameterTypes();
                return cls.getDeclaredMethod(method.getName(), pt).invoke(this.target, params);

            } catch (InvocationTargetException e) {
                // Unwrapping lets callers see the exception the target itself threw.
                throw e.getTargetException();

            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(ReflectHelper.decodeString("") + method, e);
            }
        }
    }

}
