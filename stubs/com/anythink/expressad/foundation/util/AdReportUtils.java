// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.util;

public class AdReportUtils {
    public static boolean canShow(android.content.Context a0, com.anythink.expressad.foundation.model.Campaign2 a1) {
        return false;
    }
    public static java.lang.String joinIds(java.util.List a0) {
        return null;
    }
}
