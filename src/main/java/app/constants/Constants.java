/*
 * Keeps one shared Constants instance, built in the static initializer after a fixed run of
 * ReflectHelper.decodeString calls. The JVM runs that initializer once, on first use of the class,
 * so INSTANCE is set before any caller can read it.
 */
package app.constants;

import app.strings.ReflectHelper;

public final class Constants {
    /**
     * Assigned only in the static block, and left unset if that block fails.
     */
    public static final Constants INSTANCE;

    private Constants() {
    }

    static {
        // Return values are discarded.
        ReflectHelper.decodeString("");
        // An exception from any of these calls aborts class initialization with
        // ExceptionInInitializerError, and later uses of Constants then fail with
        // NoClassDefFoundError.
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        Constants constants = new Constants();
        INSTANCE = constants;
    }
}
