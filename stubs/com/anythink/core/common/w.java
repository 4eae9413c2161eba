// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class w {
    private static final w instance = new w();

    public static w a(android.content.Context context) {
        return instance;
    }

    public com.anythink.core.common.cache2.bq a(String placementId) {
        return null;
    }
}
