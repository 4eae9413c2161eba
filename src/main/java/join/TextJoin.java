/*
 * Two static pass-throughs to LogUtils: prefixWith hands label, builder and value to appendThree,
 * and appendLast hands builder, value and suffix to appendTwo.
 */
package join;

import app.logging.LogUtils;

public final class TextJoin {
    private TextJoin() {
    }

    public static String prefixWith(String label, StringBuilder builder, String value) {
        return LogUtils.appendThree(label, builder, value);
    }

    public static String appendLast(StringBuilder builder, String value, String suffix) {
        return LogUtils.appendTwo(builder, value, suffix);
    }
}
