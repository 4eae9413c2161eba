/*
 * Two of the ObjectPrinter forwards to LogUtils, reached as ValuePrinting.ObjectPrinter: one
 * passes a long and a suffix into the builder, and a label-first call returns the resulting
 * String.
 */
package app.model;

import app.logging.LogUtils;

public final class ValuePrinting {
    private ValuePrinting() {
    }

    public static final class ObjectPrinter {
        private ObjectPrinter() {
        }

        public static void appendLong(StringBuilder builder, long value, String suffix) {
            LogUtils.appendLong(builder, value, suffix);
        }

        public static String appendThree(String label, StringBuilder builder, String value) {
            return LogUtils.appendThree(label, builder, value);
        }
    }
}
