// Stand-in for the Pangle SDK's config storage (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.util;

import android.content.Context;

public class ConfigStorage {
    public static boolean shouldFetch(Context p0) {
        return false;
    }
}
