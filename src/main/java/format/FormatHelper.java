package format;

/** stringappend.BuilderUtils.appendTwo under the name these callers use. */
public final class FormatHelper {
    private FormatHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return stringappend.BuilderUtils.appendTwo(builder, value, suffix);
    }
}
