/*
 * appendAndBuild passes its arguments unchanged to stringappend.BuilderUtils.appendTwo and returns
 * the string it builds.
 */
package format;

/** Hands on to stringappend.BuilderUtils.appendTwo. */
public final class FormatHelper {
    private FormatHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return stringappend.BuilderUtils.appendTwo(builder, value, suffix);
    }
}
