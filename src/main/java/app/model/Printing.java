/*
 * The same forwards to LogUtils as in FieldPrinting, reached as Printing.ObjectPrinter, except
 * that the label-first method is named appendThree. The void methods leave their output in the
 * builder, and the two String methods return what LogUtils returns.
 */
package app.model;

import app.logging.LogUtils;

public final class Printing {
    private Printing() {
    }

    public static final class ObjectPrinter {
        private ObjectPrinter() {
        }

        public static void appendLong(StringBuilder builder, long value, String suffix) {
            LogUtils.appendLong(builder, value, suffix);
        }

        public static void appendBoolean(StringBuilder builder, boolean value, String suffix) {
            LogUtils.appendBoolean(builder, value, suffix);
        }

        public static String appendAndFinish(StringBuilder builder, String value, String suffix) {
            return LogUtils.appendTwo(builder, value, suffix);
        }

        public static String appendThree(String label, StringBuilder builder, String value) {
            return LogUtils.appendThree(label, builder, value);
        }
    }
}
