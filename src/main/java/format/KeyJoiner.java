/*
 * Static pass-through that returns LogUtils.appendThree's result for the same three arguments.
 */
package format;

public final class KeyJoiner {
    private KeyJoiner() {
    }

    public static String appendThree(String label, StringBuilder builder, String value) {
        return app.logging.LogUtils.appendThree(label, builder, value);
    }
}
