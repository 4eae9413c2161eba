// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.path;

public class PathConstants {
    public static java.lang.String CONFIG_DIR;
    public static java.lang.String CRASH_LOG_DIR;
    public static java.lang.String HTML;
    public static java.lang.String KV_DIR;
}
