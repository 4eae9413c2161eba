/*
 * Passes all five arguments, in order, to ResourceUtils.appendAll and returns its result.
 */
package text;

import app.bridge.ResourceUtils;

public final class TextJoiner {
    private TextJoiner() {
    }

    public static String appendAll(String prefix, StringBuilder holder, String first, String separator, String second) {
        return ResourceUtils.appendAll(prefix, holder, first, separator, second);
    }
}
