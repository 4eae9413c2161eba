/*
 * Holds one flag constant, DEFAULT_FLAGS, fixed at zero.
 */
package app.crashreport;

import app.strings.ReflectHelper;

public final class Constants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        ReflectHelper.decodeString("3L/O");
        ReflectHelper.decodeString("3MW3474=");
    }
}
