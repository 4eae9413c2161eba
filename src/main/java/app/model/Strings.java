/*
 * Strings.Decoder.decode is one more entry to ReflectHelper.decodeString and does no work of its
 * own.
 */
package app.model;

import app.strings.ReflectHelper;

public final class Strings {
    private Strings() {
    }

    public static final class Decoder {
        private Decoder() {
        }

        public static String decode(String str) {
            return ReflectHelper.decodeString(str);
        }
    }
}
