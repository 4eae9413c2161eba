// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.directory;

public class PathConstants {
    public static java.lang.String CONFIG;
    public static java.lang.String HTML;
}
