/*
 * Three forwards to CommonUtils that keep the argument order. appendTwo and template return
 * CommonUtils' String, while appendPair leaves its output in the builder. This class is separate
 * from app.logging.BuilderHelper.
 */
package builders;

import app.text.CommonUtils;

/** Hands on to app.text.CommonUtils. */
public final class BuilderHelper {
    private BuilderHelper() {
    }

    public static void appendPair(StringBuilder builder, String value, String suffix) {
        CommonUtils.appendPair(builder, value, suffix);
    }

    public static String appendTwo(String label, StringBuilder builder) {
        return CommonUtils.appendDecoded(label, builder);
    }

    public static String template(StringBuilder builder, int value, String suffix) {
        return CommonUtils.appendIntAndDecoded(builder, value, suffix);
    }
}
