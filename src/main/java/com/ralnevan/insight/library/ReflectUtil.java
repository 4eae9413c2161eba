/*
 * Calls static methods by name through reflection, matching the given arguments to parameter
 * types. Arguments can be passed plain, or wrapped in TypedArg to state the type used for
 * matching. toTypes and unwrapArgs split the same argument array into a type array and a value
 * array with matching indexes. findMethod walks from the class up through its superclasses and
 * takes the first declared method whose name matches and whose parameters accept the argument
 * types. Boxed and primitive forms are treated as equal through PRIMITIVE_TYPES. The String
 * overload resolves the class by name and returns null on any failure.
 */
package com.ralnevan.insight.library;

public class ReflectUtil {
    /**
     * Maps each wrapper class and each primitive class to the primitive class, so Integer and int
     * both map to int for comparison.
     */
    private static final java.util.Map<java.lang.Class<?>, java.lang.Class<?>> PRIMITIVE_TYPES;

    // Wraps an argument together with the type used to match it against parameter types.
    public static class TypedArg<T> {
        /**
         * Used instead of value.getClass() when matching, for example to target a parameter
         * declared as a supertype or a primitive.
         */
        public java.lang.Class<? extends T> type;
        public T value;
    }

    static {
        java.util.HashMap hashMap = new java.util.HashMap();
        PRIMITIVE_TYPES = hashMap;
        hashMap.put(java.lang.Boolean.class, java.lang.Boolean.TYPE);
        hashMap.put(java.lang.Byte.class, java.lang.Byte.TYPE);
        hashMap.put(java.lang.Character.class, java.lang.Character.TYPE);
        hashMap.put(java.lang.Short.class, java.lang.Short.TYPE);
        hashMap.put(java.lang.Integer.class, java.lang.Integer.TYPE);
        hashMap.put(java.lang.Float.class, java.lang.Float.TYPE);
        hashMap.put(java.lang.Long.class, java.lang.Long.TYPE);
        hashMap.put(java.lang.Double.class, java.lang.Double.TYPE);
        hashMap.put(java.lang.Boolean.TYPE, java.lang.Boolean.TYPE);
        hashMap.put(java.lang.Byte.TYPE, java.lang.Byte.TYPE);
        hashMap.put(java.lang.Character.TYPE, java.lang.Character.TYPE);
        hashMap.put(java.lang.Short.TYPE, java.lang.Short.TYPE);
        hashMap.put(java.lang.Integer.TYPE, java.lang.Integer.TYPE);
        hashMap.put(java.lang.Float.TYPE, java.lang.Float.TYPE);
        hashMap.put(java.lang.Long.TYPE, java.lang.Long.TYPE);
        hashMap.put(java.lang.Double.TYPE, java.lang.Double.TYPE);
    }

    /**
     * Any exception is swallowed and null is returned. This covers a missing class, no matching
     * method, or an exception thrown by the target.
     */
    public static <T> T invokeStatic(java.lang.String className, java.lang.String methodName, java.lang.Object... args) {
        try {
            return invokeStatic(java.lang.Class.forName(className), methodName, args);
        } catch (java.lang.Exception e) {
            app.text.MiscUtils.log("", "", "");
            return null;
        }
    }

    /**
     * Null or empty args give null, which paramsMatch treats like an empty array. A plain null
     * argument gets a null type.
     */
    private static java.lang.Class<?>[] toTypes(java.lang.Object... args) {
        if (args == null || args.length <= 0) {
            return null;
        }
        java.lang.Class<?>[] types = new java.lang.Class[args.length];
        for (int i = 0; i < args.length; i++) {
            java.lang.Object obj = args[i];
            if (obj == null || !(obj instanceof com.ralnevan.insight.library.ReflectUtil.TypedArg)) {
                types[i] = obj == null ? null : obj.getClass();
            } else {
                types[i] = ((com.ralnevan.insight.library.ReflectUtil.TypedArg) obj).type;
            }
        }
        return types;
    }

    /**
     * Follows toTypes index by index, so each value stays aligned with the type used to match it.
     */
    private static java.lang.Object[] unwrapArgs(java.lang.Object... args) {
        if (args == null || args.length <= 0) {
            return null;
        }
        java.lang.Object[] values = new java.lang.Object[args.length];
        for (int i = 0; i < args.length; i++) {
            java.lang.Object obj = args[i];
            if (obj == null || !(obj instanceof com.ralnevan.insight.library.ReflectUtil.TypedArg)) {
                values[i] = obj;
            } else {
                values[i] = ((com.ralnevan.insight.library.ReflectUtil.TypedArg) obj).value;
            }
        }
        return values;
    }

    private static boolean paramsMatch(java.lang.Class<?>[] paramTypes, java.lang.Class<?>[] argTypes) {
        // A null array on either side counts as zero parameters, so a no-argument method matches
        // both null and empty argTypes.
        if (paramTypes == null) {
            return argTypes == null || argTypes.length == 0;
        }
        if (argTypes == null) {
            return paramTypes.length == 0;
        }
        if (paramTypes.length != argTypes.length) {
            return false;
        }
        for (int i = 0; i < paramTypes.length; i++) {
            // Direct assignability is tried first; otherwise both sides must map to the same
            // primitive. For example, param int with arg Integer both map to int and match. Param
            // long with arg Integer map to long and int and fail.
            if (!paramTypes[i].isAssignableFrom(argTypes[i])) {
                java.util.Map<java.lang.Class<?>, java.lang.Class<?>> map = PRIMITIVE_TYPES;
                if (!map.containsKey(paramTypes[i]) || !map.get(paramTypes[i]).equals(map.get(argTypes[i]))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static java.lang.reflect.Method matchMethod(java.lang.reflect.Method[] methods, java.lang.String methodName, java.lang.Class<?>[] argTypes) {
        // Returns the first match in getDeclaredMethods order, which the platform leaves
        // unspecified, so two overloads that both accept the arguments may resolve either way. A
        // null name throws.
        if (methodName != null) {
            for (java.lang.reflect.Method method : methods) {
                if (method.getName().equals(methodName) && paramsMatch(method.getParameterTypes(), argTypes)) {
                    return method;
                }
            }
            return null;
        }
        throw new java.lang.NullPointerException(app.strings.ReflectHelper.decodeString(""));
    }

    /**
     * Searches declared methods, private ones included, from cls upward. Reaching a class without
     * a superclass and still finding no match throws NoSuchMethodException.
     */
    private static java.lang.reflect.Method findMethod(java.lang.Class<?> cls, java.lang.String methodName, java.lang.Class<?>... argTypes) throws java.lang.NoSuchMethodException {
        java.lang.reflect.Method matchMethod = matchMethod(cls.getDeclaredMethods(), methodName, argTypes);
        if (matchMethod == null) {
            if (cls.getSuperclass() == null) {
                throw new java.lang.NoSuchMethodException();
            }
            return findMethod(cls.getSuperclass(), methodName, argTypes);
        }
        // setAccessible lets non-public matches be invoked.
        matchMethod.setAccessible(true);
        return matchMethod;
    }

    public static <T> T invokeStatic(java.lang.Class<?> cls, java.lang.String methodName, java.lang.Object... args) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // The receiver is null, so a matched instance method fails inside invoke rather than being
        // called.
        return (T) findMethod(cls, methodName, toTypes(args)).invoke(null, unwrapArgs(args));
    }
}
