/*
 * Static pass-through: formatMessage returns LogUtils.appendThree's result for the same label,
 * builder and value.
 */
package message;

import app.logging.LogUtils;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String formatMessage(String label, StringBuilder builder, String value) {
        return LogUtils.appendThree(label, builder, value);
    }
}
