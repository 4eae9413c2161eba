/*
 * Exposes one compile-time constant of zero, which Java inlines at use sites. The static block's
 * seven lookups run only when the class is otherwise initialized.
 */
package app.service;

public final class Defaults {
    public static final int DEFAULT_VALUE = 0;

    static {
        app.strings.ReflectHelper.decodeString("");
        app.strings.ReflectHelper.decodeString("");
        app.strings.ReflectHelper.decodeString("");
        app.strings.ReflectHelper.decodeString("");
        app.strings.ReflectHelper.decodeString("");
        app.strings.ReflectHelper.decodeString("");
        app.strings.ReflectHelper.decodeString("");
    }
}
