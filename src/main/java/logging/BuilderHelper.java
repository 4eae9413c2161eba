/*
 * Subclass of app.logging.BuilderHelper that cannot be instantiated; its appendThree hands all
 * four arguments to text.StringConcat.appendThree.
 */
package logging;

public final class BuilderHelper extends app.logging.BuilderHelper {
    private BuilderHelper() {
    }

    public static String appendThree(StringBuilder builder, String first, String separator, String second) {
        return text.StringConcat.appendThree(builder, first, separator, second);
    }
}
