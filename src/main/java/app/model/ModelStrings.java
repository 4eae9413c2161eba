/*
 * ModelStrings.ToStringPrefixes.prefix returns the string decoder's output for its argument and
 * adds nothing else.
 */
package app.model;

import app.strings.ReflectHelper;

public final class ModelStrings {
    private ModelStrings() {
    }

    public static final class ToStringPrefixes {
        private ToStringPrefixes() {
        }

        public static String prefix(String str) {
            return ReflectHelper.decodeString(str);
        }
    }
}
