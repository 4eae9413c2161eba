// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.net.util;

import android.content.Context;

public class ConfigStorage {
    public static boolean shouldFetch(Context p0) {
        return false;
    }
}
