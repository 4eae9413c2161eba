// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class RequestBuilder {
    public static boolean isHttpUrl(String p0) {
        return false;
    }

    public static Object build(Context p0) {
        return null;
    }
}
