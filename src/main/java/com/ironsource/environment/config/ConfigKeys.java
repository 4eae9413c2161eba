/*
 * Holds one process-wide array of decoded key strings that ConfigLoader reads and passes to
 * DebugHandlerHolder.fromKeys to build a JSON object. The array is filled once, when the class
 * initializes. getKeys returns that same array object, so every caller shares it. The Companion
 * field is a single static instance with no state or behavior of its own.
 */
package com.ironsource.environment.config;

import app.strings.ReflectHelper;

public final class ConfigKeys {
    /**
     * Built through the byte constructor because the no-argument one is private; the byte value is
     * ignored.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * The array is public and its elements can be reassigned. A write through this field or
     * through getKeys changes the keys for every ConfigLoader, including ones already created,
     * because they all hold this same reference.
     */
    public static final String[] keys = {
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString(""),
        ReflectHelper.decodeString("")
    };

    /**
     * Has no fields or methods of its own.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is never read; the call only delegates to the private no-argument
         * constructor.
         */
        public Companion(byte b) {
            this();
        }
    }

    /**
     * Returns the shared array itself rather than a copy. Callers must not modify it unless every
     * user of the keys should see the change.
     */
    public static final String[] getKeys() {
        return keys;
    }
}
