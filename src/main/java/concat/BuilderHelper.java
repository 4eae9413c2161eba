/*
 * appendThree passes label, builder and value unchanged to TextBuilders.concat and returns its
 * result; the class has no instances.
 */
package concat;

import app.log.TextBuilders;

/** Hands on to app.log.TextBuilders.concat. */
public final class BuilderHelper {
    private BuilderHelper() {
    }

    public static String appendThree(String label, StringBuilder builder, String value) {
        return TextBuilders.concat(label, builder, value);
    }
}
