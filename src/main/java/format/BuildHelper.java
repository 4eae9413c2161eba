package format;

import textutil.AppendHelper;

/** StringBuilder helper under the name its callers use. */
public final class BuildHelper {
    private BuildHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        return AppendHelper.appendIntAndBuild(builder, value, end);
    }
}
