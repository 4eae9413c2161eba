package textutil;

/** StringBuilder helper; the suffix passes through the string decoder. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(StringBuilder builder, String value, String suffix) {
        return text.StringConcat.appendTwo(builder, value, suffix);
    }
}
