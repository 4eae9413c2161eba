/*
 * appendAndBuild passes builder, int and end char to AppendHelper.appendIntAndBuild and returns
 * its string.
 */
package format;

import textutil.AppendHelper;

public final class BuildHelper {
    private BuildHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        return AppendHelper.appendIntAndBuild(builder, value, end);
    }
}
