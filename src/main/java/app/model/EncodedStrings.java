/*
 * Offers the string decoder under two nested names, Decoder and ToStringPrefixes. Both return
 * ReflectHelper's decoding unchanged, so the same input gives the same output through either.
 */
package app.model;

import app.strings.ReflectHelper;

public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static final class Decoder {
        private Decoder() {
        }

        public static String decodeString(String str) {
            return ReflectHelper.decodeString(str);
        }
    }

    public static final class ToStringPrefixes {
        private ToStringPrefixes() {
        }

        public static String decodeString(String str) {
            return ReflectHelper.decodeString(str);
        }
    }
}
