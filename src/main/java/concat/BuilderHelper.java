package concat;

import app.log.TextBuilders;

/** app.log.TextBuilders.concat under the name these callers use. */
public final class BuilderHelper {
    private BuilderHelper() {
    }

    public static String appendThree(String label, StringBuilder builder, String value) {
        return TextBuilders.concat(label, builder, value);
    }
}
