// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report.cache;

public class RenderStatus {
    public static java.lang.String FAILURE;
    public static java.lang.String MATCHED;
    public static java.lang.String NOT_MATCHED;
    public static java.lang.String SUCCESS;
}
